// Stand-in for the ad SDK's model SplashSkipViewModel (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.ad.splashscreen.local;

public class SplashSkipViewModel implements com.kwad.sdk.core.JsonModel {
    public int skipSecond;
}
