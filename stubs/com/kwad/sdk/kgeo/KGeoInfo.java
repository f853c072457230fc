// Stand-in for the ad SDK's model KGeoInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.kgeo;

public class KGeoInfo implements com.kwad.sdk.core.JsonModel {
    public double latitude;
    public double longitude;
    public int range;
    public int rate;
}
