package app.startup2;

import android.content.IntentFilter;

import com.x.q.NativeStringDecoder;

import app.context.AppContext;

/**
 * The screen-state hook of the start-up task {@link AppInitializer}: {@code LogUtil.init()} registers
 * {@link ScreenStateReceiver} for the action it answers to, and the receiver calls {@code LogUtil.onScreenOn()}.
 */
public final class AdContext {

    public static final class LogUtil {

        public static void init() {
            AppContext.requireApplication().registerReceiver(new ScreenStateReceiver(),
                    new IntentFilter(NativeStringDecoder.decodeString(new byte[]{}, 16)));
        }

        // What follows a screen-on is not in this commit; the receiver's debounce is its only rule here.
        public static void onScreenOn() {
        }
    }
}
