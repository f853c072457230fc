package app.sdk.core.dp.internal.cleanup;

import android.content.Context;

import org.json.JSONObject;

import app.cache.util.JsonUtils;
import app.cache.util.SpHelper;
import com.bytedance.sdk.dp.DPInitProxy;
import com.bytedance.sdk.dp.proguard.config.ConfigLoader;

/**
 * The content SDK's remote settings: the last answer is kept in preferences with its expiry; while it is fresh it is
 * put in force from there, else the settings are asked for again. Either way the SDK's start is then complete.
 */
public final class SettingsManager {
    private static volatile SettingsManager instance;

    public final SpHelper spHelper = SpHelper.getInstance("dp_settings", Context.MODE_PRIVATE);
    public int retryCount;
    public String savedVersion = "";
    public int savedStatus = -1;
    public String cachedValue;
    public long cachedExpireAt;
    /** The settings in force. */
    public JSONObject settings;

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager();
                }
            }
        }
        return instance;
    }

    /** Puts the kept settings in force; the SDK's start is then complete. */
    public void applySettings(boolean fromCache) {
        JSONObject kept = JsonUtils.parseObject(cachedValue);
        if (kept != null) {
            settings = kept;
        }
        notifyInitComplete();
    }

    /** Asks the server for the settings again; the SDK runs on what it has meanwhile, so its start is complete. */
    public void requestSettings() {
        retryCount++;
        ConfigLoader.sendConfigRequest();
        notifyInitComplete();
    }

    private static void notifyInitComplete() {
        DPInitProxy.setTokenResult(true);
    }
}
