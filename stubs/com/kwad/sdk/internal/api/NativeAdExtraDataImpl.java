// Stand-in for the ad SDK's model NativeAdExtraDataImpl (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.internal.api;

public class NativeAdExtraDataImpl implements com.kwad.sdk.core.b_2 {
    public boolean enableShake;
    public int showLiveStatus;
    public int showLiveStyle;
}
