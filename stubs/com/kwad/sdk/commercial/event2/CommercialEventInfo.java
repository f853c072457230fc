// Stand-in for the ad SDK's model CommercialEventInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.commercial.event2;

public class CommercialEventInfo implements com.kwad.sdk.core.JsonModel {
    public String category;
    public String message;
}
