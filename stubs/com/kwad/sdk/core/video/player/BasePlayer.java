// Stand-in for the ad SDK's player base (outside code; the SDK's players are not rebuilt).
package com.kwad.sdk.core.video.player;

public abstract class BasePlayer implements VideoPlayer {
}
