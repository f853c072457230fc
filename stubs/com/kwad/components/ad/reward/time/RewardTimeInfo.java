// Stand-in for the ad SDK's model RewardTimeInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.ad.reward.time;

public class RewardTimeInfo implements com.kwad.sdk.core.JsonModel {
    public long elapsedTime;
    public int timeStatus;
}
