package app.content.sdk.core.ui.widget.like;

import android.view.MotionEvent;
import android.view.View;

/** Touches on a like button: the subclass may take a touch whole (handleTouch); else a tap that ends on the button is a click. */
public abstract class LikeTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (handleTouch(v, event)) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                && event.getX() >= 0 && event.getX() <= v.getWidth()
                && event.getY() >= 0 && event.getY() <= v.getHeight()) {
            handleClick(v);
        }
        return true;
    }

    public abstract boolean handleTouch(View v, MotionEvent event);

    public abstract void handleClick(View v);
}
