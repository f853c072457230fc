// Stand-in for the ad SDK's model TachikomaAction (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaAction implements com.kwad.sdk.core.JsonModel {
    public int actionType;
    public String extra;
    public int jumpType;
    public String url;
}
