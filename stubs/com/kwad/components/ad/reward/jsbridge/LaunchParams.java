// Stand-in for the ad SDK's model LaunchParams (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.ad.reward.jsbridge;

public class LaunchParams implements com.kwad.sdk.core.JsonModel {
    public boolean enabled;
}
