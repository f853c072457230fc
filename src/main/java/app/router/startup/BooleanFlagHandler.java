package app.router.startup;

import app.state.bundle.Action2;
import ads.config.core.BooleanCallback;
import app.exception.ActivityTracker;
import app.config.session.EventHub;

/**
 * Handles boolean evaluation results for event-ready signaling.
 *
 * <p>
 * Passes the boolean result to the event hub and the activity tracker.
 * </p>
 */
public final class BooleanFlagHandler extends BooleanCallback {
    public BooleanFlagHandler(Action2<Boolean> onComplete) {
        super(onComplete);
    }

    @Override
    public void onResult(boolean success) {
        EventHub.Companion.getInstance().setReady(success);

        ActivityTracker.getInstanceLazy().setDebug(success);
    }
}
