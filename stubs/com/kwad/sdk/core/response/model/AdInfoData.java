// Stand-in for the ad SDK's model AdInfoData (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.response.model;

public class AdInfoData implements com.kwad.sdk.core.JsonModel {
    public int adCount;
    public boolean enabled;
    public int maxCount;
    public long posId;
    public int requestType;
    public long timeout;
}
