/*
 * Widens a view's touch target. A touch that goes down inside the given rectangle is handed to the
 * delegate view at the delegate's center. Later moves and the release follow it while they stay
 * inside that rectangle grown by the system touch slop. Beyond that they are handed over at a
 * point outside the delegate, so the delegate treats them as a miss.
 */
package app.cache.util;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public class ExpandedTouchDelegate extends TouchDelegate {
    public boolean touchStartedInside;
    public Rect hitRect;
    public int slop;
    public Rect slopRect;
    public View delegateView;

    public ExpandedTouchDelegate(Rect bounds, View delegateView) {
        super(bounds, delegateView);
        this.hitRect = bounds;
        this.slop = ViewConfiguration.get(delegateView.getContext()).getScaledTouchSlop();
        this.slopRect = new Rect(bounds);
        // Negative insets grow the rectangle: with a slop of 16 px, a 100×100 target tolerates
        // drift within 132×132.
        this.slopRect.inset(-this.slop, -this.slop);
        this.delegateView = delegateView;
    }

    @Override // android.view.TouchDelegate
    public boolean onTouchEvent(MotionEvent event) {
        boolean sendToDelegate = false;
        boolean hit = true;
        boolean handled = false;
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Action codes are the MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel. Any other
        // action, such as a second pointer, is never forwarded.
        switch (event.getAction()) {
            case 0:
                if (this.hitRect.contains(x, y)) {
                    this.touchStartedInside = true;
                    sendToDelegate = true;
                    break;
                }
                this.touchStartedInside = false;
                break;
            case 1:
            case 2:
                sendToDelegate = this.touchStartedInside;
                if (sendToDelegate && !this.slopRect.contains(x, y)) {
                    hit = false;
                    break;
                }
                break;
            case 3:
                sendToDelegate = this.touchStartedInside;
                this.touchStartedInside = false;
                break;
            default:
                hit = false;
                break;
        }
        if (sendToDelegate) {
            if (hit) {
                event.setLocation(this.delegateView.getWidth() / 2, this.delegateView.getHeight() / 2);
            } else {
                // Move the event outside the delegate so it is treated as a miss
                event.setLocation(-(this.slop * 2), -(this.slop * 2));
            }
            // Visibility 0 is View.VISIBLE; a hidden or gone delegate receives nothing and the
            // method returns false.
            if (this.delegateView.getVisibility() == 0) {
                handled = this.delegateView.dispatchTouchEvent(event);
            }
        }
        return handled;
    }
}
