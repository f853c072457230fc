/*
 * Callback that SettingsManager invokes with the newly fetched config JSON.
 */
package config.sync;

import org.json.JSONObject;

public interface UpdateListener {
    void onUpdated(JSONObject json);
}
