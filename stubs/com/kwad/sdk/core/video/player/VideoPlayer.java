// Stand-in for the ad SDK's video player contract (outside code; the SDK's players are not rebuilt): which media
// player kind a player is.
package com.kwad.sdk.core.video.player;

public interface VideoPlayer {
    int getMediaPlayerType();
}
