// Stand-in for the ad SDK's model AdInteractionConfig (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.ad.interaction.config.data.model;

public class AdInteractionConfig implements com.kwad.sdk.core.JsonModel {
    public int maxShowCount;
    public int showInterval;
}
