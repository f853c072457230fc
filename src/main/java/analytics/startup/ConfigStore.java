package analytics.startup;

import android.content.SharedPreferences;

import app.sdk.api.AppConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * The event SDK's settings: the config it was started with, the preferences it keeps its values in, and what the
 * last upload's answer set (events still pending on the server, retries, the read interval, blocked event keys).
 */
public class ConfigStore {
    public AppConfig config;
    public SharedPreferences configPrefs;
    public int pendingCount;
    public int maxRetries;
    public long lastReadTime;
    public int readState;
    public long cachedIntervalMs;
    public final Set<String> pendingKeys = new HashSet<>();
    public final Set<String> reportedKeys = new HashSet<>();
}
