/*
 * Holds a listener, an AdState, a flag, a retry count and a tag from construction so the call can
 * be queued as a Runnable and run later. run() passes them unchanged to the static
 * BaseAdListener.notifyState.
 */
package app.ads.callback;

import ad.space.AdState;

/**
 * Runnable that hands its captured values to [BaseAdListener.notifyState].
 */
public final class DeferredCall implements Runnable {

    public final BaseAdListener notifier;

    public final AdState listener;
    public final boolean isEnabled;

    public final int retryCount;
    public final String tag;

    public DeferredCall(BaseAdListener notifier,AdState listener,boolean isEnabled,int retryCount,String tag) {
        this.notifier = notifier;
        this.listener = listener;
        this.isEnabled = isEnabled;
        this.retryCount = retryCount;
        this.tag = tag;
    }

    @Override
    public void run() {

        // The fields are final, so every run() sends the same values, and running the object twice
        // notifies twice.
        BaseAdListener.notifyState(notifier,listener,isEnabled,retryCount,tag);

    }

}
