// Stand-in for the ad SDK's model ResultParams (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.ad.reward.jsbridge;

public class ResultParams implements com.kwad.sdk.core.JsonModel {
    public boolean enabled;
}
