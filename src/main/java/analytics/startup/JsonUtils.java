package analytics.startup;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The event SDK's device header and registration: the header its collectors fill (what every upload carries), the
 * user id, and the ids the register answer gives (kept in the SDK's preferences). Also the SDK's JSON put helper.
 */
public final class JsonUtils {
    public final Context context;
    public final ConfigStore configStore;
    public final SharedPreferences prefs;
    public final CachedIdStore idStore;
    /** The stored answer of the last registration (its time read by the id report task). */
    public JSONObject config = new JSONObject();
    /** The user id the header was made for. */
    public String source;
    private final JSONObject header = new JSONObject();
    private volatile boolean loaded;

    public JsonUtils(Context context, ConfigStore configStore) {
        this.context = context;
        this.configStore = configStore;
        this.prefs = configStore.configPrefs;
        this.idStore = new CachedIdStore(prefs);
        this.source = prefs.getString("user_id", null);
        BaseCollector[] collectors = {new AppInfoCollector2(context, configStore), new DeviceInfoCollector(),
                new SimCountryCollector(context), new PrefIdAppender(configStore)};
        for (BaseCollector collector : collectors) {
            try {
                collector.appendToJson(header);
            } catch (Exception e) {
                Logger2.log(collector.getClass().getSimpleName(), e);
            }
        }
        loaded = true;
    }

    public static void put(JSONObject object, String key, Object value) throws JSONException {
        object.put(key, value);
    }

    public void put(String key, String value) {
        try {
            header.put(key, value);
        } catch (JSONException e) {
            Logger2.log(key, e);
        }
    }

    public JSONObject getHeader() {
        return header;
    }

    public int getCount() {
        return header.length();
    }

    /** The header is made (its collectors have run). */
    public boolean isReady() {
        return loaded;
    }

    public String getUserId() {
        return source;
    }

    public String getSessionId() {
        return header.optString("session_id", null);
    }

    /** Takes [userId] as the user; true when it differs from the one before. */
    public boolean isUserChanged(String userId) {
        if (TextUtils.equals(userId, source)) {
            return false;
        }
        source = userId;
        prefs.edit().putString("user_id", userId).apply();
        return true;
    }

    public void markRecorded(String key) {
        prefs.edit().putBoolean(key, true).apply();
    }

    public int getVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public void setDeviceToken(String token) {
        put("device_token", token);
    }

    public void setUserTag(String tag) {
        put("user_tag", tag);
    }

    public void setAppSecret(String secret) {
        put("app_secret", secret);
    }

    /** The device id the last registration gave ("" before one). */
    public String getToken() {
        return config.optString("token", "");
    }

    /** Registered (1) or not yet (0). */
    public int getStatus() {
        return TextUtils.isEmpty(getToken()) ? 0 : 1;
    }

    public int getState() {
        return getStatus();
    }

    public String getDetail() {
        return getToken();
    }

    /** How the server asked the id report to retry: its register mode. */
    public int getMode() {
        return config.optInt("mode", 0);
    }

    /** Keeps a register answer; false when it gave no device id. */
    public boolean applyConfig(JSONObject answer, String mode, String installId, String token, String ssid,
                               String userUniqueId) {
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        try {
            JSONObject stored = new JSONObject();
            stored.put("mode", TextUtils.isDigitsOnly(mode) && !mode.isEmpty() ? Integer.parseInt(mode) : 0);
            stored.put("install_id", installId);
            stored.put("token", token);
            stored.put("ssid", ssid);
            stored.put("user_unique_id", userUniqueId);
            stored.put("time", System.currentTimeMillis());
            config = stored;
            prefs.edit().putString("register", stored.toString()).apply();
        } catch (JSONException e) {
            Logger2.log(answer.toString(), e);
            return false;
        }
        return true;
    }

    public void reset(JSONObject stored) {
        config = stored == null ? new JSONObject() : stored;
    }
}
