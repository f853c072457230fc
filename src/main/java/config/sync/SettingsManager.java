/*
 * Builds the parameters for a remote config request, starts the fetch, and passes the result on to
 * registered listeners. init creates one shared instance under the class lock. The constructor
 * sets up the fetcher and registers the instance with ConfigManager. init then fills configMap
 * with the app version, entries that depend on the secret key, and reflected version numbers,
 * wraps it under the fetcher's map key and fetches. When ConfigManager reports status 0, oNotify
 * caches the config and hands it to each listener.
 */
package config.sync;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.dp.core.vod.DPVodManager$o0Oo0ooo;
import com.x.q.NativeStringDecoder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.remoteconfig.fetch.ConfigListener;
import app.remoteconfig.fetch.ConfigManager;
import app.remoteconfig.fetch.RemoteConfigFetcher;
import app.cache.util.AppInfo;
import app.vod.config.VodManager;
import app.util.crypto.Base64XorKt;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsManager implements ConfigListener {

    public static String tag = NativeStringDecoder.decode(new byte[]{}, 62);
    public static ArrayList<UpdateListener> listeners = new ArrayList<>();
    /**
     * Created once; the context passed to later init calls is ignored.
     */
    public static SettingsManager instance;
    /**
     * Last config delivered through oNotify; written under the class lock.
     */
    public static JSONObject cachedConfig = null;
    public RemoteConfigFetcher store;
    public ConfigManager settings;
    public Context context;

    public SettingsManager(Context context) {
        this.context = context;

        store = RemoteConfigFetcher.getInstance(context);
        RemoteConfigFetcher.appId = Base64XorKt.decode(new byte[]{}, 223);

        try {
            settings = ConfigManager.getInstance(this.context);
            settings.persistEnabled = false;
            settings.addListener(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void init(Context context) {
        SettingsManager settings;
        synchronized (SettingsManager.class) {
            if (instance == null) {
                instance = new SettingsManager(context);
            }
            settings = instance;
        }

        if (settings != null) {
            HashMap<String, Object> configMap = new HashMap<>();

            // Long.parseLong throws NumberFormatException on a non-numeric default key, and
            // nothing in init catches it.
            configMap.put(NativeStringDecoder.decode(new byte[]{}, 227), Long.parseLong(VodManager.getDefaultKey()));
            String key = NativeStringDecoder.decode(new byte[]{}, 192);
            Objects.requireNonNull((DPVodManager$o0Oo0ooo) VodManager.getInstance().config);
            configMap.put(key, AppInfo.getVersionName());
            VodManager.getSecretKey();
            if (VodManager.getSecretKey().equals(NativeStringDecoder.decode(new byte[]{}, 214))) {
                // Uses the same decode arguments as the first put, so on a match it replaces that
                // entry's value.
                configMap.put(NativeStringDecoder.decode(new byte[]{}, 227), Base64XorKt.decode(new byte[]{}, 21));
            } else if (VodManager.getSecretKey().equals(Base64XorKt.decode(new byte[]{}, 60))) {
                configMap.put(NativeStringDecoder.decode(new byte[]{}, 49), Base64XorKt.decode(new byte[]{}, 103));
            }

            // Reads a static version field from each listed class, if present, and stores it as a number
            for (ConfigTable.ConfigEntry entry : ConfigTable.entries) {
                try {
                    // The class name is the entry name, a decoded separator and the entry value; a
                    // missing class throws and the entry is skipped.
                    Class cls = Class.forName(entry.name
                            + Base64XorKt.decode(new byte[]{113, 65, 61, 61, 10}, 187)
                            + entry.value);
                    Field f = cls.getField(Base64XorKt.decode(
                            new byte[]{99, 68, 86, 108, 79, 51, 111, 76, 86, 54, 80, 78, 52, 74, 57, 68, 10}, 171));
                    f.setAccessible(true);
                    // A null receiver reads a static field; a non-String value throws
                    // ClassCastException, which the catch below also swallows.
                    String value = (String) f.get(null);
                    if (!TextUtils.isEmpty(value)) {
                        // Stored under the entry's hint key as the packed integer from
                        // getVersionCode.
                        configMap.put(entry.hint, getVersionCode(value));
                    }
                } catch (Exception ignored) {
                }
            }

            HashMap<String, Object> params = new HashMap<>();
            // configMap is nested under the fetcher's map key and replaces any earlier params.
            params.put(RemoteConfigFetcher.mapKey, configMap);
            settings.store.params = params;
        }

        if (settings != null) {
            settings.store.debugMode = false;
            // Runs even when the instance already existed, so each init call starts another fetch.
            settings.store.fetch(true);
        }
    }

    /**
     * Combines the version parts into one number, two decimal digits per part after the first.
     */
    private static int getVersionCode(String version) {
        if (version == null || version.isEmpty()) {
            return 0;
        }

        int result = 0;
        String[] s = version.split(NativeStringDecoder.decode(new byte[]{}, 232));
        // split may return an empty array when the text holds only separators, which leaves result
        // at 0.
        if (s.length > 0) {
            for (int i = 0; i < s.length; i++) {
                if (i == 0) {
                    result = Integer.parseInt(s[i]);
                } else {
                    // Example: parts 1, 2 and 3 give 1, then 102, then 10203. A part above 99
                    // spills into the previous one, and many parts overflow int. Non-numeric parts
                    // throw, and init's loop swallows the exception.
                    result = result * 100 + Integer.parseInt(s[i]);
                }
            }
        }
        return result;
    }

    @Override
    public void oNotify(int status) {
        // Any other status is ignored, and cachedConfig keeps its previous value.
        if (status == 0) {
            synchronized (SettingsManager.class) {
                cachedConfig = settings.config;
                if (cachedConfig == null) {
                    return;
                }
                NativeStringDecoder.decode(new byte[]{}, 137);
                cachedConfig.toString();

                if (listeners == null) {
                    return;
                }
                // Listeners run while the class lock is held, so a slow listener delays init's
                // instance check.
                for (UpdateListener l : listeners) {
                    l.onUpdated(cachedConfig);
                }
            }
        }
    }
}
