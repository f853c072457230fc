// Stand-in for the ad SDK's model CrashInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.crash;

public class CrashInfo implements com.kwad.sdk.core.JsonModel {
    public java.util.List<String> excludeList;
    public java.util.List<String> filterList;
    public java.util.List<String> includeList;
    public double sampleRate;
}
