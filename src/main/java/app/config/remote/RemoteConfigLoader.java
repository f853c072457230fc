/*
 * Turns a server response into a Config, keeps it in currentConfig and saves its JSON text in the
 * host's SharedPreferences. storeConfig takes a nested object from the response and may merge
 * selected array entries into it. It then hands the result to parseConfig, and on every exit it
 * writes either the JSON text or an empty string to preferences and reports through
 * ConfigNotifier. parseConfig only reads the object and returns null instead of throwing.
 * storeConfig is synchronized, so overlapping calls update currentConfig and preferences one at a
 * time.
 */
package app.config.remote;

import android.text.TextUtils;

import app.common.text.codec.impl.StringDecoder;
import app.core.sdk.ui.list.base.ItemBase;
import app.config.Config;
import app.log.util.ConfigNotifier;
import app.log.util.ConfigPrefs;
import app.log.util.Logger2;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteConfigLoader {

    /**
     * Supplies the Context and name that select the SharedPreferences file, and is passed to
     * ConfigNotifier on every outcome.
     */
    public ItemBase host;
    /**
     * Starts as a default Config. Only a successful parse replaces it, and an exception in
     * storeConfig resets it to defaults.
     */
    public Config currentConfig;

    public RemoteConfigLoader(ItemBase itemBase) {
        host = itemBase;
        currentConfig = new Config();
    }

    public synchronized void storeConfig(JSONObject responseJson) {
        // Stays empty unless parsing succeeds, so failure paths store and report an empty string.
        String configJson = "";
        Config parsedConfig;
        try {
            // getJSONObject throws when this key is missing, which sends the call straight to the
            // catch block.
            JSONObject trackerObj = responseJson.getJSONObject(NativeStringDecoder.decode(new byte[]{}, 233));
            // Any positive number enables the merge step. A missing key defaults to 0 and disables
            // it.
            boolean privacyEnabled = trackerObj.optInt(NativeStringDecoder.decode(new byte[]{}, 227), 0) > 0;
            JSONArray configArray = trackerObj.optJSONArray(NativeStringDecoder.decode(new byte[]{}, 213));

            JSONObject newConfig = null;
            if (privacyEnabled && configArray != null) {
                ArrayList<JSONObject> configList = new ArrayList<>();
                for (int i = 0; i < configArray.length(); i++) {
                    // The cast and getJSONObject throw on an entry that is not an object or has no
                    // payload, which aborts the whole store rather than skipping that entry.
                    JSONObject itemObj = (JSONObject) configArray.get(i);
                    JSONObject payload = itemObj.getJSONObject(NativeStringDecoder.decode(new byte[]{}, 98));
                    String type = payload.optString(NativeStringDecoder.decode(new byte[]{}, 192), "");
                    // Only entries whose type equals the decoded value contribute an object to the
                    // merge.
                    if (type.equals(StringDecoder.decode(new byte[]{}, 180))) {
                        configList.add(payload.getJSONObject(StringDecoder.decode(new byte[]{}, 114)));
                    }
                }
                // Merge the matching entries into a single object
                if (!configList.isEmpty()) {
                    // Entries are merged in array order, so a key found in two entries keeps the
                    // later value. getString turns numbers and booleans into their text form.
                    newConfig = new JSONObject();
                    for (JSONObject cfg : configList) {
                        Iterator<String> keys = cfg.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            newConfig.put(key, cfg.getString(key));
                        }
                    }
                }
            }
            // The merged object, if any, is attached to this object, or to a fresh object when
            // this one is missing. When neither exists, existingConfig stays null and the case is
            // only logged.
            JSONObject existingConfig = trackerObj.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 216));
            if (existingConfig != null || newConfig != null) {
                if (existingConfig == null) {
                    existingConfig = new JSONObject();
                    existingConfig.put(StringDecoder.decode(new byte[]{}, 42), newConfig);
                } else if (newConfig != null) {
                    existingConfig.put(StringDecoder.decode(new byte[]{}, 94), newConfig);
                }
            }
            else {
                Logger2.logValue(NativeStringDecoder.decode(new byte[]{}, 159), NativeStringDecoder.decode(new byte[]{}, 173), NativeStringDecoder.decode(new byte[]{}, 11));
            }
            // A null object makes parseConfig fail and return null
            parsedConfig = parseConfig(existingConfig);
            Logger2.logPair(StringDecoder.decode(new byte[]{}, 128), NativeStringDecoder.decode(new byte[]{}, 191), StringDecoder.decode(new byte[]{}, 172), parsedConfig);
            // Only a non-null result replaces currentConfig, so a failed parse keeps the previous
            // configuration.
            if (parsedConfig != null) {
                currentConfig = parsedConfig;
                configJson = existingConfig.toString();
            }
        } catch (Throwable e) {
            try {
                e.printStackTrace();
                // configJson is still empty here, because its assignment is the last step of the
                // try. currentConfig falls back to defaults even if a parsed Config was assigned
                // just before the exception.
                currentConfig = new Config();
            } catch (Throwable inner) {
                // Runs only if the recovery itself throws. It clears the stored value, reports an
                // empty string and rethrows.
                host.getContext().getSharedPreferences(ConfigPrefs.format(host.getName()), 0).edit().putString(StringDecoder.decode(new byte[]{}, 105), "").apply();
                ConfigNotifier.recordEvent(host, 1, "");
                throw inner;
            }
            host.getContext().getSharedPreferences(ConfigPrefs.format(host.getName()), 0).edit().putString(StringDecoder.decode(new byte[]{}, 198), "").apply();
            ConfigNotifier.recordEvent(host, 1, configJson);
            return;
        }
        // A parse failure clears the stored JSON and reports an empty string, while currentConfig
        // keeps its earlier value.
        if (parsedConfig == null) {
            host.getContext().getSharedPreferences(ConfigPrefs.format(host.getName()), 0).edit().putString(StringDecoder.decode(new byte[]{}, 172), "").apply();
            ConfigNotifier.recordEvent(host, 1, "");
            return;
        }
        // On success the JSON text, including any merged entries, is saved and reported with the
        // same event code 1 as the failure paths.
        host.getContext().getSharedPreferences(ConfigPrefs.format(host.getName()), 0).edit().putString(NativeStringDecoder.decode(new byte[]{}, 44), configJson).apply();
        ConfigNotifier.recordEvent(host, 1, configJson);
    }

    /**
     * Each field is read from its own key. Any exception, including a null json or a value of the
     * wrong type, is caught and yields null.
     */
    public final Config parseConfig(JSONObject json) {
        try {
            Config config = new Config();
            if (json.has(NativeStringDecoder.decode(new byte[]{}, 10))) {
                // Any non-zero integer means true: 2 gives true and 0 gives false.
                config.enabled = json.getInt(NativeStringDecoder.decode(new byte[]{}, 77)) != 0;
            }
            if (json.has(NativeStringDecoder.decode(new byte[]{}, 153))) {
                config.sessionEnabled = json.getInt(NativeStringDecoder.decode(new byte[]{}, 188)) != 0;
            }
            if (json.has(StringDecoder.decode(new byte[]{}, 155))) {
                JSONArray paramsArray = json.getJSONArray(NativeStringDecoder.decode(new byte[]{}, 46));
                HashMap<String, Integer> paramsMap = new HashMap<>();
                if (paramsArray.length() > 0) {
                    for (int i = 0; i < paramsArray.length(); i++) {
                        // Each non-empty string becomes a key mapped to 0, so duplicates collapse:
                        // ["a","","a"] gives {a=0}.
                        String param = paramsArray.getString(i);
                        if (!TextUtils.isEmpty(param)) {
                            paramsMap.put(param, 0);
                        }
                    }
                }
                config.intParams = paramsMap;
            } else {
                // An absent key gives null, while an empty array gives an empty map, so the two
                // cases stay distinct.
                config.intParams = null;
            }
            if (json.has(StringDecoder.decode(new byte[]{}, 248))) {
                JSONObject stringParamsObj = json.getJSONObject(StringDecoder.decode(new byte[]{}, 152));
                HashMap<String, String> stringMap = new HashMap<>();
                if (stringParamsObj.length() > 0) {
                    Iterator<String> keys = stringParamsObj.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = stringParamsObj.getString(key);
                        // Pairs with an empty key or an empty value are dropped, and the rest are
                        // copied as they are.
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            stringMap.put(key, value);
                        }
                    }
                }
                config.stringParams = stringMap;
            } else {
                config.stringParams = null;
            }
            // optInt keeps the default set by new Config() when the key is missing or its value
            // cannot be read as an int. For example, an absent key leaves maxRetries unchanged.
            config.maxRetries = json.optInt(NativeStringDecoder.decode(new byte[]{}, 50), config.maxRetries);
            config.minSessions = json.optInt(NativeStringDecoder.decode(new byte[]{}, 186), config.minSessions);
            config.minErrors = json.optInt(StringDecoder.decode(new byte[]{}, 31), config.minErrors);
            config.errorThreshold = json.optInt(StringDecoder.decode(new byte[]{}, 11), config.errorThreshold);
            config.minKeys = json.optInt(StringDecoder.decode(new byte[]{}, 207), config.minKeys);
            config.minValues = json.optInt(StringDecoder.decode(new byte[]{}, 199), config.minValues);
            config.timeoutMs = json.optInt(StringDecoder.decode(new byte[]{}, 78), config.timeoutMs);
            config.intervalSec = json.optInt(NativeStringDecoder.decode(new byte[]{}, 192), config.intervalSec);
            // optString likewise keeps the default serverUrl when the key is missing.
            config.serverUrl = json.optString(StringDecoder.decode(new byte[]{}, 21), config.serverUrl);
            return config;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
