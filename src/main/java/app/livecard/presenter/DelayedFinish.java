/*
 * Runnable that hides the toast of the fragment it was given whenever it runs.
 */
package app.livecard.presenter;

public class DelayedFinish implements Runnable {

    public final LiveCardFragment fragment;

    public DelayedFinish(LiveCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.setToastVisible(false);
    }
}
