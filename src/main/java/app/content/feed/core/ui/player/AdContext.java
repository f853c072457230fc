package app.content.feed.core.ui.player;

import android.view.View;

import player.event.EventCode;

/** A layer over the detail page's video: what the player tells it of the playing video, and the view it shows. */
public interface AdContext {

    void onPlayStart();

    void onProgress(long position);

    void onVideoSizeChanged(int width, int height);

    void onPlayPause();

    void onPlayComplete();

    void onInfo(int what, int extra);

    void onEvent(EventCode event);

    View getView();

    void log(int type, String msg, Throwable error);
}
