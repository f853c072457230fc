// Stand-in for the ad SDK's model AdBid (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.ad.adbit;

public class AdBid implements com.kwad.sdk.core.JsonModel {
    public int bidEcpm;
    public long creativeId;
    public long ecpm;
    public String materialId;
    public String winNoticeUrl;
}
