/*
 * Of the native ad callbacks for DrawVideoAdHolder2, only retry does work: it counts the error,
 * hides and resets the cards, and replays the current ad.
 */
package ad.video.ui;

import ad.cache.NativeAd;

public class AdLoadCallback implements NativeAd.NativeAdCallback {

    public final DrawVideoAdHolder2 owner;

    public AdLoadCallback(DrawVideoAdHolder2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onClickRetry() {
        owner.errorCount++;
        owner.hideCards();
        owner.resetCardState();

        if (owner.adItem != null) {
            owner.playAd(owner.adItem);
        }

        // If the ad still can't play, the paused and error flags are cleared before the default
        // state is applied.
        if (!owner.canPlayAd(owner.adItem)) {
            owner.playError = false;
            owner.pausedByUser = false;
            DrawVideoAdHolder2.applyDefaultState(owner);
        }
    }
}
