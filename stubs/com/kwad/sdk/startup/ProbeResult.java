// Stand-in for the ad SDK's model ProbeResult (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.startup;

public class ProbeResult implements com.kwad.sdk.core.JsonModel {
    public int classExists;
    public String sdkName;
    public String sdkVersion;
}
