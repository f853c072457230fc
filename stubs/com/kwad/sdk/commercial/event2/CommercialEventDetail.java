// Stand-in for the ad SDK's model CommercialEventDetail (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.commercial.event2;

public class CommercialEventDetail implements com.kwad.sdk.core.JsonModel {
    public String name;
    public String value;
}
