// Stand-in for the ad SDK's model JsDownloadHandler (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.jshandler;

public class JsDownloadHandler implements com.kwad.sdk.core.JsonModel {

    public static class JsDownloadStatus implements com.kwad.sdk.core.JsonModel {
        public double progress;
        public int status;
        public long totalBytes;
    }

    public static class JsStringParam implements com.kwad.sdk.core.JsonModel {
        public String value;
    }
}
