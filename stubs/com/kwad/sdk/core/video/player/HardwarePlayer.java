// Stand-in for the ad SDK's hardware-decoding player (outside code, a player not rebuilt): plays nothing; keeps its
// decode mode and flag; its kind is 2, as PlayerFactory counts it.
package com.kwad.sdk.core.video.player;

public final class HardwarePlayer extends BasePlayer {
    private final int mode;
    private boolean hardwareFlag;

    public HardwarePlayer(int mode) {
        this.mode = mode;
    }

    public void setHardwareFlag(boolean hardwareFlag) {
        this.hardwareFlag = hardwareFlag;
    }

    @Override
    public int getMediaPlayerType() {
        return 2;
    }
}
