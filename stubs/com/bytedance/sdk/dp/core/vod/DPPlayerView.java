// Stand-in for the content SDK's video player view (com.bytedance.sdk.dp.core.vod). A plain frame: it keeps the
// url, looping and play state and counts played time by the clock; it decodes and draws no video, and with no url
// it does not play. It hands its layers (app.content.feed.core.ui.player) its message handler, tells them and the
// detail page's player callback when it starts and pauses, and passes the handler's events to them.
package com.bytedance.sdk.dp.core.vod;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.content.feed.core.ui.player.AdContext;
import app.content.feed.core.ui.player.BaseNativeAd;
import app.content.feed.core.ui.player.layer.InfoFragment;
import app.core.base.Transaction2;
import app.player.core.PlayerCallback;
import app.telemetry.model.ListingItem;
import player.event.DetailVideoHandler;
import player.event.EventCode;

public class DPPlayerView extends FrameLayout {
    public String url;
    public boolean looping = true;
    public Object videoListener;
    public Object layerListener;
    private boolean playing;
    private long playedBefore;
    private long startedAt;
    /** The player's message handler, the page's layer listener and the layers as one. */
    public final DetailVideoHandler o00OoO = new DetailVideoHandler();
    public Transaction2 oOO0OOoo;
    public final BaseNativeAd oOoOO00o = new BaseNativeAd() {
        @Override
        public void onEvent(EventCode event) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof AdContext) {
                    ((AdContext) getChildAt(i)).onEvent(event);
                }
            }
        }
    };

    public DPPlayerView(Context context) {
        this(context, null);
    }

    public DPPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        o00OoO.listener = new DPPlayerView$ooOoOooo(this);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Plays the video a feed model describes; the stand-in keeps the model's url as its url. */
    public void setUrl(Object video) {
        this.url = video instanceof ListingItem ? ((ListingItem) video).url : null;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVideoListener(Object listener) {
        this.videoListener = listener;
    }

    public void setLayerListener(Object listener) {
        this.layerListener = listener;
        this.oOO0OOoo = listener instanceof Transaction2 ? (Transaction2) listener : null;
    }

    /** Adds a layer view over the video. */
    public void oO00oOo0(View layer) {
        if (layer instanceof InfoFragment) {
            ((InfoFragment) layer).videoHandler = o00OoO;
        }
        addView(layer);
    }

    /** Starts playing. */
    public void oOO0OOoo() {
        if (!playing && !TextUtils.isEmpty(url)) {
            playing = true;
            startedAt = SystemClock.elapsedRealtime();
            post(new Runnable() {
                @Override
                public void run() {
                    if (!playing) {
                        return;
                    }
                    if (videoListener instanceof PlayerCallback) {
                        ((PlayerCallback) videoListener).onPrepared();
                        ((PlayerCallback) videoListener).onRenderStart();
                    }
                    for (int i = 0; i < getChildCount(); i++) {
                        if (getChildAt(i) instanceof AdContext) {
                            ((AdContext) getChildAt(i)).onPlayStart();
                        }
                    }
                }
            });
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
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof AdContext) {
                    ((AdContext) getChildAt(i)).onPlayPause();
                }
            }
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

    /** Whether it is playing (the draw video ad's holder asks under this name). */
    public boolean isPlaying() {
        return playing;
    }

    /** Pauses when playing, else plays on. */
    public void togglePlay() {
        if (playing) {
            oOO000();
        } else {
            oOO0OOoo();
        }
    }

    /** Pauses (the draw video ad's holder asks under this name). */
    public void pause() {
        oOO000();
    }
}
