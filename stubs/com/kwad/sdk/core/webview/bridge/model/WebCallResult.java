// Stand-in for the ad SDK's model WebCallResult (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.webview.bridge.model;

public class WebCallResult implements com.kwad.sdk.core.JsonModel {
    public String errorMsg;
    public com.kwad.sdk.core.webview.bridge.model.WebCallPayload payload;
    public int resultCode;
}
