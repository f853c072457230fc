/*
 * Lazily created singleton that loads a map of named DeviceInfo configs from shared preferences
 * when first constructed. The constructor reads one stored JSON object, parses each member with
 * ResponseParser.parseItem and keeps it under its key. ConfigCallback later overwrites both the
 * stored text and the map.
 */
package app.ad.config;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.ad.parse.ResponseParser;
import app.cache.util.JsonUtils;
import app.cache.util.SpHelper;
import app.telemetry.model.DeviceInfo;
import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public class ConfigCache {

    public static volatile ConfigCache instance;

    public static ConfigCache getInstance() {
        if (instance == null) {
            synchronized (ConfigCache.class) {
                if (instance == null) {
                    instance = new ConfigCache();
                }
            }
        }
        return instance;
    }

    public final SpHelper prefsStore;

    /**
     * Keyed by top-level JSON member name; not synchronized, and ConfigCallback clears and refills
     * it in place.
     */
    public final Map<String, DeviceInfo> adConfigs = new HashMap<>();

    public ConfigCache() {
        prefsStore = SpHelper.getInstance(Base64XorKt.decodeText(new byte[]{}, 156), 0);
        // 从本地缓存恢复各配置项
        try {
            final String key = Base64XorKt.decodeText(new byte[]{}, 18);
            final String value = prefsStore.prefs.getString(key, "");
            if (!TextUtils.isEmpty(value)) {
                JSONObject json = JsonUtils.parseObject(value);
                if (json != null) {
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        // The per-entry catch skips one malformed member while the rest still
                        // load.
                        try {
                            String k = keys.next();
                            JSONObject v = JsonUtils.getJSONObject(json, k);
                            DeviceInfo config = ResponseParser.parseItem(v);
                            // Empty keys and entries the parser returns as null are dropped.
                            if (!TextUtils.isEmpty(k) && config != null) {
                                adConfigs.put(k, config);
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
