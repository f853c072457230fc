// Stand-in for the ad SDK's model InterstitialRealTimeInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.ad.interstitial.report.realtime.model;

public class InterstitialRealTimeInfo implements com.kwad.sdk.core.JsonModel {
    public String materialUrl;
    public long monitorIndex;
    public long renderType;
}
