// Stand-in for the ad SDK's model PlayStats (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.stats;

public class PlayStats implements com.kwad.sdk.core.JsonModel {
    public int count;
    public long duration;
}
