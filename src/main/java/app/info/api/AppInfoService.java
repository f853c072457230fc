/*
 * Contract for one source of app, device, session and configuration facts, plus hooks for app
 * exit, cache clearing and activity lifecycle events. Most members are abstract getters, but the
 * device-info, signature-key and root-info members have default bodies, so implementations may
 * leave them out. Login state is handed out as a MutableLiveData, so callers can both observe it
 * and post new values.
 */
package app.info.api;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

public interface AppInfoService {

    void init(Context context);

    void onAppExit();

    void clearCache();

    String getAppId();

    String getAppName();

    String getAppKey();

    String getAppSecret();

    String getAppVersion();

    int getVersionCode();

    String getChannel();

    String getDeviceId();

    String getPackageName();

    String getProcessName();

    String getSdkVersion();

    String getBuildType();

    String getBrand();

    String getModel();

    String getOsVersion();

    String getLanguage();

    String getRegion();

    String getManufacturer();

    String getCarrier();

    String getNetworkType();

    String getUserAgent();

    int getTargetSdk();

    String getTenantId();

    /**
     * Pairs with getSessionId; the interface keeps no state of its own, so where the id is stored
     * is up to the implementation.
     */
    void setSessionId(String sessionId);

    String getSessionId();

    MutableLiveData<Boolean> getLoginState();

    String getOaid();

    String getConfigValue(String key);

    void setLogLevel(int level);

    /** Device facts collected at SDK init; a source that reports them keeps them. */
    default void attachDeviceInfo(java.util.Map<String, String> deviceInfo) {
    }

    /** The addresses of the About menu's signature and root-info pages; a source that has them gives them. */
    default String getSignatureKey() {
        return "";
    }

    default String getRootInfo() {
        return "";
    }

    // Activity 生命周期回调
    void onCreate(Activity activity);
    void onResume(Activity activity);
    void onPause(Activity activity);

    final class AppInfoHelper {
        /**
         * The display name comes from the tenant id alone; passing a null service throws a
         * NullPointerException here.
         */
        public static String getDisplayName(AppInfoService service) {
            return service.getTenantId();
        }
    }
}
