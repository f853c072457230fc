/*
 * Decides when ads may be shown by posting AdsReadyEvent on the event bus in response to a
 * WeakHandler's messages. Message 1 polls SdkUtils.isSdkInitialized every 50 ms; once that is
 * true, it cancels any pending message 2, sets ready and posts the event. Message 2 sets ready and
 * posts the event without checking the SDK.
 */
package ad.cache;

import static app.util.crypto.Base64XorKt.decodeText;
import static com.x.q.NativeStringDecoder.decodeString;

import android.os.Message;

import app.eventbus.EventBus;
import app.sdk.content.core.ads.event.AdsReadyEvent;
import app.cache.util.Logger2;
import app.cache.util.WeakHandler;

public class AdMessageHandler implements WeakHandler.MessageListener {

    public final WeakHandler handler;
    public static AdMessageHandler instance;
    public long startTime = -1;
    public boolean loaded = false;
    public boolean ready = false;
    public boolean firstRun = true;

    public AdMessageHandler() {
        handler = new WeakHandler(this);
    }

    public static AdMessageHandler getInstance() {
        if (instance == null) {
            synchronized (AdMessageHandler.class) {
                if (instance == null) {
                    instance = new AdMessageHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Returns 500 on the first call and 0 on each later call, since the first call clears
     * firstRun.
     */
    public long getInitialDelay() {
        if (firstRun) {
            firstRun = false;
            return 500;
        }
        return 0;
    }

    @Override
    public void onMessage(Message message) {
        switch (message.what) {
            case 1:
                if (SdkUtils.isSdkInitialized()) {
                    // Removing a queued message 2 keeps it from posting a second AdsReadyEvent
                    // after this one.
                    handler.removeMessages(2);
                    ready = true;
                    EventBus.getInstance().post(new AdsReadyEvent());
                    Logger2.error(decodeText(new byte[]{}, 2), decodeString(new byte[]{}, 152), null);
                } else {
                    handler.sendEmptyMessageDelayed(1, 50);
                    Logger2.error(decodeString(new byte[]{}, 149), decodeString(new byte[]{}, 36), null);
                }
                break;

            case 2:
                ready = true;
                Logger2.error(decodeText(new byte[]{}, 99), decodeText(new byte[]{}, 149), null);
                EventBus.getInstance().post(new AdsReadyEvent());
                break;
        }
    }

}
