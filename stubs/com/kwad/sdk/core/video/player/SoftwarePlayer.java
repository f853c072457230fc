// Stand-in for the ad SDK's software-decoding player (outside code, a player not rebuilt): plays nothing; its kind
// is 1, as PlayerFactory counts it.
package com.kwad.sdk.core.video.player;

public final class SoftwarePlayer extends BasePlayer {
    @Override
    public int getMediaPlayerType() {
        return 1;
    }
}
