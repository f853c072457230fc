/*
 * Starts the TTAdSdk once per process. start delegates to init, which builds a TTAdConfig, calls
 * TTAdSdk.init and then TTAdSdk.start, and reports the asynchronous outcome through InitCallback.
 * The static initialized flag blocks repeat starts. A failure callback clears the flag so a later
 * start call can try again, while success leaves it set.
 */
package ad.feed.view;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.x.q.NativeStringDecoder;

import app.logging2.AdLogger;
import ads.config.core.SessionManager2;
import app.util.reflect.ConfigValueHolder;

public class AdSdkWrapper {
    /**
     * Set before the SDK calls rather than after success, so a second start made while one is
     * pending is ignored. Only the fail callback or setInitialized resets it.
     */
    private static boolean initialized;

    private static final String TAG = NativeStringDecoder.decodeString(new byte[]{}, 156);

    /**
     * The context argument is not used here, and debug follows the SessionManager2 enabled flag.
     */
    private static TTAdConfig buildConfig(Context context, String appId) {
        boolean debug = SessionManager2.Companion.getInstance().isEnabled();
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .allowShowNotify(true)
                .debug(debug)
                .directDownloadNetworkType(4, 3);
        return builder
                .supportMultiProcess(false)
                .build();
    }

    private static void init(Context context, String appId, InitCallback callback) {
        if (!initialized) {
            initialized = true;
            TTAdSdk.init(context, buildConfig(context, appId));
            // These callbacks can run after start has returned. When callback is null, only the
            // log line is written.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String message) {
                    AdLogger logger = ConfigValueHolder.INSTANCE;
                    String tag = NativeStringDecoder.decodeString(new byte[]{}, 62);
                    StringBuilder builder = new StringBuilder();
                    app.text.builder.TextHelper.appendDecodedNumber(new byte[]{}, 186, builder, code);
                    logger.info(tag, builder.append(NativeStringDecoder.decodeString(new byte[]{}, 200))
                            .append(message).toString(), (Throwable) null);
                    // Clearing the flag lets the next start call run init again.
                    AdSdkWrapper.setInitialized(false);
                    if (callback != null) {
                        callback.onFail(code, message);
                    }

                }

                @Override
                public void success() {
                    ConfigValueHolder.INSTANCE.info(NativeStringDecoder.decodeString(new byte[]{}, 122),
                            NativeStringDecoder.decodeString(new byte[]{}, 248)
                            + TTAdSdk.isInitSuccess(), (Throwable) null);
                    if (callback != null) {
                        callback.onSuccess();
                    }

                }
            });
        }

    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * This is the public entry point, and calls are no-ops while initialized is true.
     */
    public static void start(Context context, String appId, InitCallback callback) {
        init(context, appId, callback);
    }

    public static boolean setInitialized(boolean value) {
        return initialized = value;
    }

    public interface InitCallback {
        void onSuccess();

        void onFail(int code, String message);
    }
}
