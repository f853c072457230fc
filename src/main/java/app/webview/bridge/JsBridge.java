package app.webview.bridge;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * The bridge between a web view's page and the app: the page's calls reach {@link #listener} on the main
 * thread, and {@link JsonResponse}s go back into the page, each under its callback id.
 */
public class JsBridge {
    public WebView webView;
    public JsResultCallback listener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public JsBridge(WebView webView) {
        this.webView = webView;
        if (webView != null) {
            webView.addJavascriptInterface(this, JsBridge.class.getSimpleName());
        }
    }

    /** A call from the page: a JSON object with the method, its parameters and the callback id. */
    @JavascriptInterface
    public void call(String message) {
        JSONObject json;
        try {
            json = new JSONObject(message);
        } catch (Exception e) {
            return;
        }
        final JsRequest request = new JsRequest(json.optString("method", null), json.optJSONObject("params"),
                json.optString("callbackId", null));
        handler.post(() -> {
            if (listener != null) {
                listener.onResult(request.method, request);
            }
        });
    }

    /** Hands an answer to the page's bridge object, which passes it to the callback waiting under its id. */
    public void respond(JsonResponse response) {
        final WebView view = webView;
        if (view == null) {
            return;
        }
        JSONObject message = new JSONObject();
        try {
            message.put("callbackId", response.callbackId);
            message.put("data", response.data);
            message.put("extra", response.extra);
        } catch (Exception ignored) {
        }
        final String script = "javascript:" + JsBridge.class.getSimpleName() + ".onMessage(" + message + ")";
        handler.post(() -> view.evaluateJavascript(script, null));
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (webView != null) {
            webView.removeJavascriptInterface(JsBridge.class.getSimpleName());
        }
        webView = null;
        listener = null;
    }
}
