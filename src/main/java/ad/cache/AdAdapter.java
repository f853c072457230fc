/*
 * Gives NativeAd implementations a base where every interface method is a no-op or returns null or
 * 0, so a subclass overrides only what its ad source supplies. The only real state is adInfo,
 * which getMediaView returns unchanged.
 */
package ad.cache;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.telemetry.model.ListingItem;

public abstract class AdAdapter implements NativeAd {

    /**
     * Listing data for this ad; it stays null until a subclass or caller assigns it.
     */
    public ListingItem adInfo;

    @Override
    public ListingItem getMediaView() {
        return this.adInfo;
    }

    /**
     * Does nothing here, so the container and view lists passed in get no click handling unless a
     * subclass overrides this.
     */
    @Override
    public void registerViewForInteraction(final ViewGroup nativeAdContainer, final List<View> clickViews, final List<View> creativeViews, final NativeAdClickListener eventListener) {

    }

    @Override
    public void bindDownloadListener(final Activity activity, NativeAdDownloadListener listener) {

    }

    @Override
    public void setEventListener(NativeAdEventListener listener) {

    }

    @Override
    public String getAdTitle() {
        return null;
    }

    @Override
    public String getAdDescription() {
        return null;
    }

    @Override
    public String getButtonText() {
        return null;
    }

    @Override
    public String getAdSubtitle() {
        return null;
    }

    @Override
    public String getAdLabel() {
        return null;
    }

    @Override
    public Bitmap getAdImage() {
        return null;
    }

    /**
     * A publish time of 0 makes AdCache.getValidItems see the ad as older than any cache window
     * shorter than the current epoch time, so a subclass that keeps this default is evicted on its
     * next pruning pass.
     */
    @Override
    public long getPublishTime() {
        return 0;
    }

    @Override
    public NativeAdType getInteractionType() {
        return null;
    }

    @Override
    public void setDislikeListener(NativeAdDislikeListener dislikeListener) {
    }

    @Override
    public void setVideoListener(NativeAdVideoListener videoListener) {

    }

    @Override
    public void setAdInteractionCallback(NativeAdCallback callback) {

    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void registerDownloadListener(Activity activity, NativeAdDownloadListener listener) {

    }

    @Override
    public void bindContext(Context context) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public long getDuration() {
        return 0;
    }
}
