package app.content.feed.core.ui.player.layer;

import android.view.MotionEvent;
import android.view.View;

/** Hands the touches on the gesture layer to its gesture detector. */
public class LayerTouchListener implements View.OnTouchListener {

    public final GestureLayer layer;

    public LayerTouchListener(GestureLayer layer) {
        this.layer = layer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return layer.gestureDetector.onTouchEvent(event);
    }
}
