// Stand-in for the TTVideoEngine video player (com.ss.ttvideoengine). It renders nothing: it keeps the source,
// surface and play state the app's player asks about.
package com.ss.ttvideoengine;

import android.view.Surface;

import com.ss.ttm.player.PlaybackParams;

public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;

    private String url;
    private String videoId;
    private Surface surface;
    private PlaybackParams playbackParams;
    private int playbackState = PLAYBACK_STATE_STOPPED;
    private long startedAt;
    private boolean released;

    public static String getEngineVersion() {
        return "stand-in";
    }

    public void setPlaybackParams(PlaybackParams params) {
        this.playbackParams = params;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setDirectUrlUseDataLoader(String url, String videoId) {
        this.url = url;
        this.videoId = videoId;
    }

    public void play() {
        if (released || url == null) {
            playbackState = PLAYBACK_STATE_ERROR;
            return;
        }
        if (playbackState != PLAYBACK_STATE_PLAYING) {
            startedAt = System.currentTimeMillis();
        }
        playbackState = PLAYBACK_STATE_PLAYING;
    }

    public void release() {
        released = true;
        playbackState = PLAYBACK_STATE_STOPPED;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public int getCurrentPlaybackTime() {
        return playbackState == PLAYBACK_STATE_PLAYING ? (int) (System.currentTimeMillis() - startedAt) : 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }
}
