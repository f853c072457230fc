/*
 * Handles the result of a native ad load for an AdViewModel slot. On success it keeps the first ad
 * in the slot's extraData and attaches two listeners to it. The video listener hides the author
 * text and the second title view when the ad shows. The download listener toggles the hosting
 * fragment's adActive flag, and on selection it clears the interstitial container and shows the
 * text views again. An empty list or an error leaves the slot unchanged.
 */
package ad.video.ui;

import ad.cache.AdLoader;
import ad.cache.NativeAd;
import app.ads.config2.AppSettings;
import android.app.Activity;
import android.view.View;

import java.util.List;

public class AdLoadResultHandler implements AdLoader.LoadCallback {

    /**
     * Slot that receives the loaded ad; the listeners created in onSuccess read and write its
     * views and fields whenever they fire later.
     */
    public final AdViewModel slot;

    public AdLoadResultHandler(AdViewModel slot) {
        this.slot = slot;
    }

    @Override
    public void onSuccess(List<NativeAd> ads) {
        // An empty list does nothing at all, including the cover step below; only the first ad is
        // used and any others are dropped.
        if (!ads.isEmpty()) {
            slot.extraData = ads.get(0);
            // The first element may be null; then no listeners are attached, but the cover step
            // still runs.
            if (slot.extraData != null) {
                slot.extraData.setVideoListener(new NativeAd.NativeAdVideoListener() {
                    @Override
                    public void onAdShow(NativeAd nativeAd) {
                        if (slot.authorText != null) {
                            slot.authorText.setVisibility(View.INVISIBLE);
                        }
                        if (slot.titleView2 != null) {
                            slot.titleView2.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onDismiss() {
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
                // actionListener is cast to PageListener without a type check, so this path
                // expects the slot's listener to be one; a context that is not an Activity skips
                // download registration entirely.
                if (((PageListener) slot.actionListener).getActivityContext() instanceof Activity) {
                    slot.extraData.registerDownloadListener((Activity) ((PageListener) slot.actionListener).getActivityContext(), new NativeAd.NativeAdDownloadListener() {
                        @Override
                        public void onShow() {
                            ((PageListener) slot.actionListener).fragment.adActive = true;
                        }

                        @Override
                        public void onCancel() {
                            ((PageListener) slot.actionListener).fragment.adActive = false;
                        }

                        // Selection ends the ad state: adActive goes false, any interstitial child
                        // views are removed and both text views are made visible again, undoing
                        // what onAdShow hid.
                        @Override
                        public void onSelected(int code, String msg) {
                            ((PageListener) slot.actionListener).fragment.adActive = false;
                            if (slot.adInterstitial != null) {
                                slot.adInterstitial.removeAllViews();
                            }
                            if (slot.authorText != null) {
                                slot.authorText.setVisibility(View.VISIBLE);
                            }
                            if (slot.titleView2 != null) {
                                slot.titleView2.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
            // Runs for any non-empty list; a store.state of 0 is the only case that attaches the
            // preload cover.
            if (AppSettings.getInstance().store.state == 0) {
                slot.attachPreloadCover();
            }
        }
    }

    @Override
    public void onError(int code, String error) {
    }
}
