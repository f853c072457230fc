/*
 * A Runnable that stops any running animation on a BeltaRoView, then sets it GONE.
 */
package app.beltaro.widget;

import android.view.View;

public class HideViewTask implements Runnable {
    public final BeltaRoView view;

    public HideViewTask(BeltaRoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.clearAnimation();
        view.setVisibility(View.GONE);
    }
}
