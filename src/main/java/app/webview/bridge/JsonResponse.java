package app.webview.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/** An answer or event sent back to a web page through its bridge: a JSON object under a callback id. */
public class JsonResponse {
    public String callbackId;
    public JSONObject extra;
    public final JSONObject data = new JSONObject();

    public JsonResponse put(String name, Object value) {
        try {
            data.put(name, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public void send(JsBridge bridge) {
        if (bridge != null) {
            bridge.respond(this);
        }
    }
}
