package app.content.sdk.core.ui.widget.like;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touches on a like button of an already liked item: a long press takes the whole touch, so that it keeps the like;
 * a short tap is left to the button's click (which takes the like back).
 */
public class TouchHandler {
    public final Activity activity;
    public long downTime;

    public TouchHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, boolean liked, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downTime = event.getEventTime();
            return false;
        }
        return liked && event.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout();
    }
}
