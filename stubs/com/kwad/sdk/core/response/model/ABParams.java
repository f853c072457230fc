// Stand-in for the ad SDK's model ABParams (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.response.model;

public class ABParams implements com.kwad.sdk.core.JsonModel {
    public String drawActionBarTimes;
    public int playableStyle;
    public int showVideoAtH5;
}
