// Stand-in for TTVideoEngine's playback parameters (com.ss.ttm.player).
package com.ss.ttm.player;

public class PlaybackParams {
    private float speed = 1.0F;

    public PlaybackParams setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public float getSpeed() {
        return speed;
    }
}
