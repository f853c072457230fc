// Stand-in for the ad SDK's model CommercialInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.commercial.model;

public class CommercialInfo implements com.kwad.sdk.core.JsonModel {
    public String eventType;
    public String extraData;
    public String pageId;
    public String sessionId;
}
