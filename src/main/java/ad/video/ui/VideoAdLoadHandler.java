/*
 * Handles a native video ad load for an AdViewModel slot by swapping in the first ad as the slot's
 * commentTask. It coordinates that ad with the slot's player through its video listener. Showing
 * the ad sets hasReported, and dismissing it clears the flag. Each event touches playerView only
 * in the state where oOo00OOO() allows it.
 */
package ad.video.ui;

import ad.cache.AdLoader;
import ad.cache.NativeAd;
import app.ads.config2.AppSettings;
import android.view.View;

import java.util.List;

public class VideoAdLoadHandler implements AdLoader.LoadCallback {

    public final AdViewModel slot;

    public VideoAdLoadHandler(AdViewModel slot) {
        this.slot = slot;
    }

    @Override
    public void onSuccess(List<NativeAd> ads) {
        if (!ads.isEmpty()) {
            if (slot.commentTask != null) {
                // The ad being replaced gets onPause() before the reference is overwritten.
                slot.commentTask.onPause();
            }
            slot.commentTask = ads.get(0);
            if (slot.commentTask != null) {
                slot.commentTask.setVideoListener(new NativeAd.NativeAdVideoListener() {
                    @Override
                    public void onAdShow(NativeAd nativeAd) {
                        slot.hasReported = true;
                        // oOO000() runs only when oOo00OOO() returns true, while onDismiss calls
                        // o00OoO() only when it returns false, so the two calls pair around the
                        // ad's display.
                        if (slot.playerView != null && slot.playerView.oOo00OOO()) {
                            slot.playerView.oOO000();
                        }
                    }

                    @Override
                    public void onDismiss() {
                        slot.hasReported = false;
                        // When isPaused is set, dismissal only clears hasReported and leaves the
                        // player alone.
                        if (!slot.isPaused) {
                            if (slot.playerView != null && !slot.playerView.oOo00OOO()) {
                                slot.playerView.o00OoO();
                            }
                        }
                    }

                    @Override
                    public void onAdClick(View view, NativeAd nativeAd) {
                    }

                    @Override
                    public void onAdCreativeClick(View view, NativeAd nativeAd) {
                    }

                    @Override
                    public void onRenderSuccess(NativeAd nativeAd, float time, float pos) {
                    }

                    @Override
                    public void onRenderFail(NativeAd nativeAd, String errorCode, int currentTime) {
                    }
                });
            }
            // Checks store.mode rather than the store.state used by AdLoadResultHandler, and runs
            // even when the first ad was null.
            if (AppSettings.getInstance().store.mode == 0) {
                slot.bindCurrentCover();
            }
        }
    }

    @Override
    public void onError(int code, String error) {
    }
}
