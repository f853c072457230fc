// Stand-in for the ad SDK's model RewardInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.ad.reward.model;

public class RewardInfo implements com.kwad.sdk.core.JsonModel {
    public int rewardCount;
    public int rewardType;
}
