/*
 * Declares the contract for a native ad: text, image, view and timing accessors, pause and destroy
 * hooks, and registration of click, video, download, dislike and event listeners. The nested
 * callback interfaces are the types those registration methods accept, so the ad reports clicks,
 * playback progress and render results back through them.
 */
package ad.cache;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import app.telemetry.model.ListingItem;

import java.util.List;
import java.util.Map;

public interface NativeAd {

    void bindContext(Context context);
    long getPublishTime();

    String getAdTitle();
    String getAdDescription();
    String getSource();
    String getButtonText();
    String getAdLabel();
    String getAdSubtitle();

    Bitmap getAdImage();
    ListingItem getMediaView();
    View getAdView();

    void setAdInteractionCallback(NativeAdCallback callback);
    void setDislikeListener(NativeAdDislikeListener listener);
    void setVideoListener(NativeAdVideoListener listener);
    /**
     * The listener passed here has separate callbacks for a plain click and a creative click,
     * which line up with the two view lists given alongside it.
     */
    void registerViewForInteraction(ViewGroup container, List<View> clickableViews, 
                                   List<View> creativeViews, NativeAdClickListener listener);
    void bindDownloadListener(Activity activity, NativeAdDownloadListener listener);
    void setEventListener(NativeAdEventListener callback);
    void registerDownloadListener(Activity activity, NativeAdDownloadListener listener);

    NativeAdType getInteractionType();
    long getDuration();
    void onPause();
    void onDestroy();
    Map<String, Object> getExtras();

    interface NativeAdCallback {
        void onClick();
        void onClickRetry();
    }

    interface NativeAdEventListener {

         void onVideoLoad();

         /**
          * Carries two int codes describing a playback error, passed through as the player reports
          * them.
          */
         void onVideoError(int what, int extra);

         void onPlayStart();

         void onPlayPause();

         void onPlayContinue();

         /**
          * Reports playback position against total length, both as longs.
          */
         void onProgressUpdate(long current, long total);

         void onPlayComplete();

         void onClickRetry();
    }

    /**
     * Declares two onProgress overloads, one with long and one with int arguments, so an
     * implementer must provide both.
     */
    interface NativeAdDislikeListener {
        void onProgress(long percent, long total);
        void onProgress(int percent, int total);
        void onPlayStart(NativeAd ad);
        void onPlayPause(NativeAd ad);
        void onPlayContinue(NativeAd ad);
        void onPlayComplete(NativeAd ad);
        void onPlayRelease(NativeAd ad);
    }

    interface NativeAdDownloadListener {
        void onShow();
        void onSelected(int position, String value);
        void onCancel();
    }

    interface NativeAdClickListener {
        void onAdClick(View v, NativeAd ad);
        void onAdCreativeClick(View v, NativeAd ad);
        void onAdShow(NativeAd ad);
    }

    interface NativeAdTitleProvider {
        String getTitle();
    }

    /**
     * Extends the click listener, so an implementer also handles clicks and show events besides
     * dismiss and render results.
     */
    interface NativeAdVideoListener extends NativeAdClickListener {

        void onDismiss();

        void onRenderSuccess(NativeAd ad, float width, float height);

        void onRenderFail(NativeAd ad, String message, int code);
    }

    /**
     * Empty interface used only as the return type of getInteractionType.
     */
    interface NativeAdType {
    }
}
