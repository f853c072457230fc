/*
 * Fills the related-news ad slot. It claims ReservedAlpha placeholder items, and on each bind it
 * takes a NativeAd from the shared AdCache under cacheKey and puts that ad's view into the item's
 * frame. cacheKey must be set before the first bind.
 */
package app.news.related;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.R;

import ad.cache.AdCache;
import ad.cache.AdUtils;
import ad.cache.CacheKey;
import ad.cache.NativeAd;
import app.telemetry.model.ReservedAlpha;
import app.ui.adapter2.AdapterDelegate;
import app.ui.adapter2.BaseViewHolder2;

public class RelatedAdDelegate extends AdapterDelegate {

    public RelatedNewsAdapter.RelatedNewsCallback callback;
    public CacheKey cacheKey;

    @Override
    public Object getViewType() {
        return R.layout.ttdp_item_news_related_ad;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof ReservedAlpha;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, Object item, int position) {
        FrameLayout frameAd = (FrameLayout) holder.findView(R.id.ttdp_news_related_item_ad_frame);
        // A fresh ad is requested on every bind. When none comes back, the frame is emptied so a
        // recycled holder does not keep showing an earlier ad.
        NativeAd nativeAd = AdCache.getInstance().pollItem(cacheKey);
        if (nativeAd == null) {
            frameAd.removeAllViews();
            return;
        }
        // The download listener is registered only when the root view's context is an Activity;
        // otherwise the ad view is still placed, just without that listener.
        Activity activity = null;
        if (holder.rootView != null && holder.rootView.getContext() instanceof Activity) {
            activity = (Activity) holder.rootView.getContext();
        }
        if (activity != null) {
            nativeAd.registerDownloadListener(activity, new ActionCallback(this, position));
        }

        View adView = nativeAd.getAdView();
        if (adView != null) {
            frameAd.removeAllViews();
            frameAd.addView(adView);
            AdUtils.centerChild(frameAd);
        }
    }

}
