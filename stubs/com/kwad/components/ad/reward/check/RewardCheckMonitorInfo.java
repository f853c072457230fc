// Stand-in for the ad SDK's model RewardCheckMonitorInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.ad.reward.check;

public class RewardCheckMonitorInfo implements com.kwad.sdk.core.JsonModel {
    public int checkType;
    public int code;
    public long creativeId;
    public long dataLoadInterval;
    public int enviType;
    public long posId;
    public int requestStatus;
}
