// Stand-in for the ad SDK's model AdWebParams (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.webview.bridge.model;

public class AdWebParams implements com.kwad.sdk.core.JsonModel {
    public int actionType;
    public boolean active;
    public int adStyle;
    public com.kwad.sdk.core.webview.bridge.model.WebCallResult callResult;
    public long creativeId;
    public boolean enabled;
    public String extra;
    public int position;
    public boolean primaryFlag;
    public int scene;
    public boolean secondaryFlag;
    public int type;
}
