package app.content.feed.core.ui.player.layer;

import android.content.Context;
import android.widget.FrameLayout;

import app.content.feed.core.ui.player.AdContext;
import player.event.DetailVideoHandler;

/** A layer view over the video; the player view gives it its handler, to which the layer sends its own events. */
public abstract class InfoFragment extends FrameLayout implements AdContext {

    public DetailVideoHandler videoHandler;

    public InfoFragment(Context context) {
        super(context);
    }

    @Override
    public void onPlayStart() {
    }

    @Override
    public void onProgress(long position) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public void onPlayPause() {
    }

    @Override
    public void onPlayComplete() {
    }

    @Override
    public void onInfo(int what, int extra) {
    }

    @Override
    public void onEvent(player.event.EventCode event) {
    }

    @Override
    public android.view.View getView() {
        return this;
    }

    @Override
    public void log(int type, String msg, Throwable error) {
    }
}
