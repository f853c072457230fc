// Stand-in for the ad SDK's model JsCallResult (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.jshandler.model;

public class JsCallResult implements com.kwad.sdk.core.JsonModel {
    public int errorCode;
    public int resultType;
    public boolean success;
    public long timestamp;
}
