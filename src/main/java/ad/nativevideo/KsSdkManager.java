/*
 * Starts the KsAdSDK: init builds an SdkConfig from the given app id, uses the SessionManager2
 * singleton's enabled state as the debug switch, turns notifications on, registers a start
 * callback and then calls KsAdSDK.start. The callback reports the outcome in three ways: it logs,
 * sets the ready flag on SdkConfigHolder.INSTANCE, and sets a TimingTracker mark to true or false.
 * Work queued through SdkConfigHolder therefore depends on this callback.
 */
package ad.nativevideo;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;

import ads.config.core.SessionManager2;
import app.perf.TimingTracker;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;
import app.util.reflect.ConfigValueHolder;
import com.x.q.NativeStringDecoder;

public final class KsSdkManager {

    private static final String PREFS_KEY = NativeStringDecoder.decodeString(new byte[]{}, 135);
    /**
     * Public so other classes can share the same key; it is decoded once, when the class loads.
     */
    public static final String CONFIG_KEY = NativeStringDecoder.decodeString(new byte[]{}, 152);

    // --------------------------------------------------------------------
    // 初始化
    // --------------------------------------------------------------------

    public static void init(Context context, String appId) {
         SessionManager2 sessionManager2 = SessionManager2.Companion.getInstance();
        // Read once, before the config is built, so later changes to the session setting are not
        // seen by this config.
        boolean debugEnabled = sessionManager2.isEnabled();
        SpHelper.getBoolean(
                context,
                Base64XorKt.decodeText(new byte[]{}, 37),
                false
        );
        System.currentTimeMillis();

        KsAdSDK.init(
                context,
                new SdkConfig.Builder()
                        .appId(appId)
                        .nightThemeStyleAssetsFileName(NativeStringDecoder.decodeString(new byte[]{}, 121))
                        .showNotification(true)
                        .debug(debugEnabled)
                        .setStartCallback(new KsInitCallback() {
                            // Failure path: the log line joins a decoded prefix, the code and msg,
                            // and both the ready flag and the timing mark are set false.
                            @Override public void onFail(int code, String msg) {
                                String tag = Base64XorKt.decodeText(new byte[]{}, 23);
                                StringBuilder builder = new StringBuilder();
                                TextHelper.appendDecodedNumber(new byte[]{}, 105, builder, code);
                                ConfigValueHolder.getLogger().error(
                                        tag,
                                        builder
                                                .append(NativeStringDecoder.decodeString(new byte[]{}, 198))
                                                .append(msg)
                                                .toString(), null);
                                SdkConfigHolder.INSTANCE.setReady(false);
                                TimingTracker.getInstance().setMarked(NativeStringDecoder.decodeString(new byte[]{}, 80), false);
                            }
                             @Override public void onSuccess() {
                                ConfigValueHolder.getLogger().error(
                                        Base64XorKt.decodeText(new byte[]{}, 234),
                                        Base64XorKt.decodeText(new byte[]{}, 72), null);
                                // The ready flag becomes true only here, after the SDK reports a
                                // successful start.
                                SdkConfigHolder.INSTANCE.setReady(true);
                                TimingTracker.getInstance().setMarked(
                                        Base64XorKt.decodeText(new byte[]{}, 161), true);
                            }
                        })
                        .build()
        );
        // Runs as soon as init returns, without waiting for either callback, so callers cannot
        // assume the ready flag is set when init returns.
        KsAdSDK.start();
    }
}
