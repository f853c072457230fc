/*
 * Reports one analytics event for a card load, combining fixed category and action names with the
 * scene, a fixed string field, the duration, mode and error code, plus a constant 1.
 */
package app.livecard.presenter;

import app.analytics.event2.EventBuilder;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

public class LiveCardRequester {
    /**
     * 上报卡片加载耗时、返回码
     *
     * @param duration 加载耗时
     * @param mode  模式
     * @param errorCode 返回码
     */
    public void logEvent(long duration, int mode, int errorCode, String scene) {
        String category = NativeStringDecoder.decode(new byte[]{}, 159);
        String action = NativeStringDecoder.decode(new byte[]{}, 80);
        // The scene becomes the event's third argument rather than a key-value field.
        EventBuilder eventBuilder = new EventBuilder(category, action, scene, null);
        eventBuilder.putString(NativeStringDecoder.decode(new byte[]{}, 249), Base64XorKt.decodeText(new byte[]{},
                107));
        eventBuilder.putLong(Base64XorKt.decodeText(new byte[]{}, 241), duration);
        // mode is an int but is stored through putLong, so it is widened to long.
        eventBuilder.putLong(NativeStringDecoder.decode(new byte[]{}, 74), mode);
        // This field is always 1, whatever the arguments.
        eventBuilder.putInt(Base64XorKt.decodeText(new byte[]{}, 234), 1);
        eventBuilder.putInt(Base64XorKt.decodeText(new byte[]{}, 129), errorCode);
        eventBuilder.report();
    }
}
