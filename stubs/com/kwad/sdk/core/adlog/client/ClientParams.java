// Stand-in for the ad SDK's click log parameters (outside code): what a bridge handler adds to the log of an ad's
// click; here the time the ad's video had played.
package com.kwad.sdk.core.adlog.client;

public class ClientParams {
    public long playDuration;

    public void setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
    }
}
