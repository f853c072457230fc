// Stand-in for the ad SDK's model CommercialInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.commercial.info.model;

public class CommercialInfo implements com.kwad.sdk.core.JsonModel {
    public java.util.List<String> stringList;
}
