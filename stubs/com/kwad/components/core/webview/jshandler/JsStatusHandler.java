// Stand-in for the ad SDK's model JsStatusHandler (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.jshandler;

public class JsStatusHandler implements com.kwad.sdk.core.JsonModel {

    public static class JsStatusCode implements com.kwad.sdk.core.JsonModel {
        public int statusCode;
    }
}
