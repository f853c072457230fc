// Stand-in for the ad SDK's model WebViewLoadMsg (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.commercial.model;

public class WebViewLoadMsg implements com.kwad.sdk.core.JsonModel {
    public String costTime;
    public String failReason;
    public String interval;
    public int state;
    public String url;
}
