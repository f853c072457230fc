// Stand-in for the ad SDK's model WebViewStatus (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.bridge.model;

public class WebViewStatus implements com.kwad.sdk.core.JsonModel {
    public int progress;
    public int status;
}
