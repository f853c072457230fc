// Stand-in for the ad SDK's model RewardCountInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.ad.reward.count;

public class RewardCountInfo implements com.kwad.sdk.core.JsonModel {
    public int countType;
    public long totalCount;
}
