// Stand-in for the ad SDK's model JsCallData (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.webview.jsbridge.model;

public class JsCallData implements com.kwad.sdk.core.JsonModel {
}
