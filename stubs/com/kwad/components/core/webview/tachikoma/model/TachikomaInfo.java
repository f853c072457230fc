// Stand-in for the ad SDK's model TachikomaInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaInfo implements com.kwad.sdk.core.JsonModel {
    public boolean enable;
    public int status;
    public int type;
    public int value;
}
