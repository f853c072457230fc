/*
 * Single-method callback delivering a JSONObject, with no declared nullness rule.
 */
package app.sdk.api;

import org.json.JSONObject;

public interface JsonCallback {
    void onData(JSONObject data);
}
