// Stand-in for the ad SDK's model SplashExtraDataImpl (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.internal.api;

public class SplashExtraDataImpl implements com.kwad.sdk.core.JsonModel {
    public boolean disableRotate;
    public boolean disableShake;
    public boolean disableSlide;
}
