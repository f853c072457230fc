package app.config2;

import org.json.JSONObject;

/** Holds the config that the device report's answer hands back. */
public class ConfigStore {

    public static class Holder {
        public static final ConfigStore INSTANCE = new ConfigStore();
    }

    private JSONObject config;

    /** Keeps the given config; false when it holds no entry, so the caller asks again. */
    public synchronized boolean loadConfig(JSONObject configJson) {
        if (configJson.length() == 0) {
            return false;
        }
        this.config = configJson;
        return true;
    }
}
