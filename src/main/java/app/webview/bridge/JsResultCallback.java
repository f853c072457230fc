package app.webview.bridge;

/** Told of each call a web page makes through its bridge: the method name and the request. */
public interface JsResultCallback {
    void onResult(String methodName, JsRequest request);
}
