// Stand-in for the ad SDK's model RewardDelay (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.ad.reward.model;

public class RewardDelay implements com.kwad.sdk.core.JsonModel {
    public long delayTime;
    public int delayType;
}
