// Stand-in for the ad SDK's model PageHandler (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.jshandler;

public class PageHandler implements com.kwad.sdk.core.JsonModel {

    public static class PageStyleInfo implements com.kwad.sdk.core.JsonModel {
        public int styleHeight;
        public int styleType;
        public int styleWidth;
    }

    public static class PayloadInfo implements com.kwad.sdk.core.JsonModel {
        public String payload;
    }
}
