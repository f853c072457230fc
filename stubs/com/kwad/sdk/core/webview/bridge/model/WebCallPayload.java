// Stand-in for the ad SDK's model WebCallPayload (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.webview.bridge.model;

public class WebCallPayload implements com.kwad.sdk.core.JsonModel {
}
