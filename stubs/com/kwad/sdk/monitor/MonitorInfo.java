// Stand-in for the ad SDK's model MonitorInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.monitor;

public class MonitorInfo implements com.kwad.sdk.core.JsonModel {
    public java.util.List<com.kwad.sdk.monitor.MonitorInfo.ActivityRule> activityRules;
    public long byteCount;
    public long funcSwitch;
    public java.util.List<Object> objectList;
    public double sampleRate;
    public java.util.List<String> stringList;

    public static class ActivityRule implements com.kwad.sdk.core.JsonModel {
        public String key;
        public String value;
    }
}
