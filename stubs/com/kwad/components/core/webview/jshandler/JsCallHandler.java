// Stand-in for the ad SDK's model JsCallHandler (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.jshandler;

public class JsCallHandler implements com.kwad.sdk.core.JsonModel {

    public static class JsCallResult implements com.kwad.sdk.core.JsonModel {
        public int code;
        public com.kwad.sdk.core.webview.jsbridge.model.JsCallData data;
        public String message;
        public boolean success;
    }
}
