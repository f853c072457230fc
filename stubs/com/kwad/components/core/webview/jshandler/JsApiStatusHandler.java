// Stand-in for the ad SDK's model JsApiStatusHandler (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.jshandler;

public class JsApiStatusHandler implements com.kwad.sdk.core.JsonModel {

    public static class StatusData implements com.kwad.sdk.core.JsonModel {
        public int status;
    }
}
