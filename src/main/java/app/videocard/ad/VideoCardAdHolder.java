/*
 * Shows ad items in a video-card RecyclerView: getViewType inflates the ad item layout and sizes
 * it from the shared static screenWidth and the card height ratio, and onBindViewHolder fills the
 * item's frame with an ad taken from the cache for adSlot. calcCardHeight and calcCardWidth both
 * update screenWidth whenever they get a non-zero width, so every size depends on the last
 * non-zero width passed in, from here or from the loader. cardParams, adSlot and recyclerView must
 * be set before items are inflated or bound.
 */
package app.videocard.ad;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.R;

import ad.cache.AdCache;
import ad.cache.AdUtils;
import ad.cache.CacheKey;
import ad.cache.NativeAd;
import app.cache.util.ScreenUtil;
import app.cleanup.AppContextHolder;
import app.telemetry.model.ReservedAlpha;
import app.ui.adapter2.AdapterDelegate;
import app.ui.adapter2.BaseViewHolder2;

public class VideoCardAdHolder extends AdapterDelegate {
    /**
     * Last non-zero width given to calcCardHeight or calcCardWidth, and 0 until one arrives; it is
     * static, so all holders and VideoCardAdLoader share it.
     */
    public static int screenWidth;
    public CacheKey adSlot;
    public DPWidgetVideoCardParams cardParams;
    public VideoCardAdapter.AdProvider adProvider;
    public RecyclerView recyclerView;

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, Object obj, int position) {
        FrameLayout adFrame = (FrameLayout) holder.findView(R.id.ttdp_video_card_item_ad_frame);
        adFrame.setClipToOutline(true);

        // When the cache has no ad for adSlot, the frame is emptied so a recycled item shows no
        // earlier ad.
        NativeAd nativeAd = AdCache.getInstance().pollItem(adSlot);
        if (nativeAd == null) {
            adFrame.removeAllViews();
            return;
        }

        Activity activity = cardParams.mActivity;
        // Without an Activity the ad is still shown, only with no download listener.
        if (activity != null) {
            nativeAd.registerDownloadListener(activity, new VideoCardAdDownloadListener(this, position));
        }
        View view = nativeAd.getAdView();
        // Old children are removed only when a new ad view exists, and the new view is then
        // centered in the frame.
        if (view != null) {
            adFrame.removeAllViews();
            adFrame.addView(view);
            AdUtils.centerChild(adFrame);
        }
    }


    public static int calcCardHeight(int newWidth, int cardHeightRatio) {
        // A width of 0 keeps the last known one
        if (VideoCardAdHolder.screenWidth != newWidth && newWidth != 0) {
            VideoCardAdHolder.screenWidth = newWidth;
        }
        return ScreenUtil.pxToDp(VideoCardAdapter.computeCardHeight(VideoCardAdHolder.screenWidth, cardHeightRatio));
    }

    public static int calcCardWidth(int newWidth, int cardHeightRatio) {
        if (VideoCardAdHolder.screenWidth != newWidth && newWidth != 0) {
            VideoCardAdHolder.screenWidth = newWidth;
        }
        // Width is 0.56 of the card height in dp, e.g. a height of 500 gives (int) 280.0 = 280.
        return (int) (((double) calcCardHeight(VideoCardAdHolder.screenWidth, cardHeightRatio)) * 0.56d);
    }

    @Override
    public boolean isForViewType(Object obj, int position) {
        return obj instanceof ReservedAlpha;
    }

    @Override
    public Object getViewType() {
        // The parent is passed only so layout params are produced; false keeps the view unattached
        // until the RecyclerView adds it.
        View itemView = LayoutInflater.from(AppContextHolder.appContext).inflate(R.layout.ttdp_item_video_card_ad, this.recyclerView, false);
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();

        if (layoutParams != null) {
            // The size helpers return dp, so both values are converted back to px for the layout
            // params.
            layoutParams.height = ScreenUtil.dpToPx(calcCardHeight(screenWidth, cardParams.mCardHeight));
            layoutParams.width = ScreenUtil.dpToPx(calcCardWidth(screenWidth, cardParams.mCardHeight));
            itemView.setLayoutParams(layoutParams);
        }

        return itemView;
    }
}
