// Stand-in for the ad SDK's model WebViewParams (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.model;

public class WebViewParams implements com.kwad.sdk.core.JsonModel {
    public String params;
    public String title;
    public String url;
}
