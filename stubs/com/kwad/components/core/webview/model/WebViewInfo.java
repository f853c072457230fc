// Stand-in for the ad SDK's model WebViewInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.model;

public class WebViewInfo implements com.kwad.sdk.core.JsonModel {
    public String pageParams;
    public String pageTitle;
    public int pageType;
    public String pageUrl;
}
