package app.webview.bridge;

import org.json.JSONObject;

/** One call from a web page: its method, its parameters and the id its answer goes back under. */
public class JsRequest {
    public String method;
    public JSONObject params;
    public String callbackId;

    public JsRequest(String method, JSONObject params, String callbackId) {
        this.method = method;
        this.params = params;
        this.callbackId = callbackId;
    }

    /** A request the page sent with its parameters. */
    public boolean isValid() {
        return method != null && params != null;
    }
}
