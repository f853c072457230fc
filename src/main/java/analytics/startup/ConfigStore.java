package analytics.startup;

import android.content.Context;
import android.content.SharedPreferences;

import app.sdk.api.AppConfig;
import app.util.ProcessUtils2;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * The event SDK's settings: the config it was started with, the preferences it keeps its values in, and what the
 * last upload's answer set (events still pending on the server, retries, the read interval, blocked event keys).
 */
public class ConfigStore {
    public AppConfig config;
    public SharedPreferences configPrefs;
    public Context context;
    /** Whether the engine may report its event batches (1) or not (0), as its preferences say at start. */
    public int status;
    public int pendingCount;
    public int maxRetries;
    public long lastReadTime;
    public int readState;
    public long cachedIntervalMs;
    public final Set<String> pendingKeys = new HashSet<>();
    public final Set<String> reportedKeys = new HashSet<>();

    public ConfigStore(Context context, AppConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
        this.configPrefs = this.context.getSharedPreferences(config.appId + "_event_sdk", Context.MODE_PRIVATE);
    }

    public boolean isMainProcess() {
        return ProcessUtils2.INSTANCE.isMainProcess(context);
    }

    /** The app's meta value the SDK was started with (a change makes the id tasks run again). */
    public String getMetaValue() {
        return config.appKey;
    }

    /** How often the event uploader runs: the interval the server gave, else a minute. */
    public long getRefreshInterval() {
        return cachedIntervalMs > 0 ? cachedIntervalMs : 60000L;
    }

    /** Keeps the profile config the server gave (none clears it). */
    public void saveConfig(JSONObject profileConfig) {
        configPrefs.edit().putString("profile_config", profileConfig == null ? null : profileConfig.toString()).apply();
    }
}
