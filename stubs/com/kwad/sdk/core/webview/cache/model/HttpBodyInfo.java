// Stand-in for the ad SDK's model HttpBodyInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.webview.cache.model;

public class HttpBodyInfo implements com.kwad.sdk.core.JsonModel {
    public String body;
    public String header;
    public String method;
    public String url;
}
