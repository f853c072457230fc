// Stand-in for the ad SDK's model CommercialInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.commercial.scene;

public class CommercialInfo implements com.kwad.sdk.core.JsonModel {
    public boolean active;
    public int adNum;
    public String adSource;
    public boolean enabled;
    public String extra;
    public String label;
}
