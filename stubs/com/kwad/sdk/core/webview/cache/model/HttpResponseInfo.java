// Stand-in for the ad SDK's model HttpResponseInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.webview.cache.model;

public class HttpResponseInfo implements com.kwad.sdk.core.JsonModel {
    public com.kwad.sdk.core.webview.cache.model.HttpBodyInfo bodyInfo;
    public String contentEncoding;
    public String contentType;
    public int status;
    public String url;
    // Where an offline package's entry is kept and how it is served: its host, file, content type and the header
    // values its response carries.
    public String host;
    public String filePath;
    public String mimeType;
    public ResponseHeaders responseHeaders = new ResponseHeaders();

    public static class ResponseHeaders {
        public String primaryValue;
        public String secondaryValue;
        public String tertiaryValue;
    }
}
