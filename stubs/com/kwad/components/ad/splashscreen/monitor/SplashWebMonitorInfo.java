// Stand-in for the ad SDK's model SplashWebMonitorInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.ad.splashscreen.monitor;

public class SplashWebMonitorInfo implements com.kwad.sdk.core.JsonModel {
    public long durationMs;
    public String event;
    public String sceneId;
    public int status;
    public int timeType;
    public String url;
}
