// Stand-in for the ad SDK's model CommercialDetailBuilder (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.commercial;

public class CommercialDetailBuilder implements com.kwad.sdk.core.JsonModel {
    public long duration;
    public long endTime;
    public String reportId;
    public String reportKey;
    public long startTime;
}
