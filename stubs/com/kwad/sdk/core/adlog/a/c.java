// Stand-in for the ad SDK's model c (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.adlog.a;

public class c implements com.kwad.sdk.core.b_2 {
    public boolean apY;
    public int apZ;
    public long aqa;
    public int aqb;
}
