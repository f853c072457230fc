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
        void onShow();
        void onClick();
    }

    interface NativeAdEventListener {

         void onStart();

         void onProgress(long percent, long total);

        void onProgress(int percent, int total);

         void onStop();

         void onPause();

         void onResume();

         void onComplete();

         void onError();
    }

    interface NativeAdDislikeListener {
        void onProgress(long percent, long total);
        void onProgress(int percent, int total);
        void onDislikeSelected(NativeAd ad);
        void onDislikeCancel(NativeAd ad);
        void onDislikeShow(NativeAd ad);
        void onDislikeDismiss(NativeAd ad);
        void onDislikeClick(NativeAd ad);
    }

    interface NativeAdDownloadListener {
        void onDownloadStart();
        void onDownloadProgress(int percent, String appName);
        void onDownloadFinish();
    }

    interface NativeAdClickListener {
        void onClicked(View v, NativeAd ad);
        void onShown(View v, NativeAd ad);
        void onCreativeClicked(NativeAd ad);
    }

    interface NativeAdTitleProvider {
        String getTitle();
    }

    interface NativeAdVideoListener extends NativeAdClickListener {

        void onVideoStart();

        void onVideoProgress(NativeAd ad, float progress, float total);

        void onVideoError(NativeAd ad, String errorMsg, int errorCode);
    }

    interface NativeAdType {
    }
}
