// Stand-in for the ad SDK's model SplashLocalInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.ad.splashscreen.local;

public class SplashLocalInfo implements com.kwad.sdk.core.JsonModel {
    public int showCount;
    public long showTime;
}
