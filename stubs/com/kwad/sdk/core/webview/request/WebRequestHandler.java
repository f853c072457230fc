// Stand-in for the ad SDK's model WebRequestHandler (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.webview.request;

public class WebRequestHandler implements com.kwad.sdk.core.JsonModel {

    public static class WebViewRequest implements com.kwad.sdk.core.JsonModel {
        public String method;
        public String params;
        public String url;
    }
}
