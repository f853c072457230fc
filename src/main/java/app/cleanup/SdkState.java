package app.cleanup;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.IDPPrivacyController;

import app.telemetry.model.DeviceInfo;

/** The content SDK's settings, kept at its start for the rest of it to read. */
public final class SdkState {
    public static boolean initialized;
    public static boolean debugEnabled;
    public static int logLevel;
    public static String region;
    public static String appKey;
    public static String clientKey;
    public static String appId;
    public static String userAgent;
    public static String channel;
    public static DPSdkConfig.InitListener initListener;
    public static DPSdkConfig.LuckConfig luckConfig;
    public static Object privacyController;
    public static Object toastController;
    /** The ad code ids of the current content SDK config. */
    public static DeviceInfo sdkConfig;

    private SdkState() {
    }

    /** The host's privacy controller, or one that lets every id be read when the host gave none. */
    public static IDPPrivacyController getPrivacyController() {
        if (privacyController instanceof IDPPrivacyController) {
            return (IDPPrivacyController) privacyController;
        }
        return new IDPPrivacyController() {
        };
    }
}
