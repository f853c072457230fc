// Stand-in for the content SDK's video player view (com.bytedance.sdk.dp.core.vod). A plain frame: it keeps the
// url, looping and play state and counts played time by the clock; it decodes and draws no video.
package com.bytedance.sdk.dp.core.vod;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DPPlayerView extends FrameLayout {
    public String url;
    public boolean looping = true;
    public Object videoListener;
    public Object layerListener;
    private boolean playing;
    private long playedBefore;
    private long startedAt;

    public DPPlayerView(Context context) {
        super(context);
    }

    public DPPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Plays the video a feed model describes; the stand-in keeps it as its url. */
    public void setUrl(Object video) {
        this.url = video == null ? null : String.valueOf(video);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVideoListener(Object listener) {
        this.videoListener = listener;
    }

    public void setLayerListener(Object listener) {
        this.layerListener = listener;
    }

    /** Adds a layer view over the video. */
    public void oO00oOo0(View layer) {
        addView(layer);
    }

    /** Starts playing. */
    public void oOO0OOoo() {
        if (!playing) {
            playing = true;
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    /** Starts playing from the beginning. */
    public void ooOoOooo() {
        playedBefore = 0;
        playing = false;
        oOO0OOoo();
    }

    /** Pauses. */
    public void oOO000() {
        if (playing) {
            playedBefore += SystemClock.elapsedRealtime() - startedAt;
            playing = false;
        }
    }

    /** Resumes. */
    public void o00OoO() {
        oOO0OOoo();
    }

    /** Stops and releases. */
    public void o00OOOOo() {
        oOO000();
        playing = false;
    }

    /** Rewinds to the start without playing. */
    public void oooOoO00() {
        playedBefore = 0;
        startedAt = SystemClock.elapsedRealtime();
    }

    /** Whether it is playing. */
    public boolean oOo00OOO() {
        return playing;
    }

    public long getCurrentPosition() {
        return playedBefore + (playing ? SystemClock.elapsedRealtime() - startedAt : 0);
    }

    public long getDuration() {
        return 0;
    }

    public long getWatchedDuration() {
        return getCurrentPosition();
    }
}
