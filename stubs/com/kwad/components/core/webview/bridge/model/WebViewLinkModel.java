// Stand-in for the ad SDK's model WebViewLinkModel (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.bridge.model;

public class WebViewLinkModel implements com.kwad.sdk.core.JsonModel {
    public String packageName;
    public String url;
}
