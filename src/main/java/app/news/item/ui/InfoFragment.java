package app.news.item.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.R;

import ad.cache.AdCache;
import ad.cache.AdUtils;
import ad.cache.CacheKey;
import ad.cache.NativeAd;
import app.adapter.holder.ItemViewHolder;

/**
 * The ad row of the news list: shows the next cached in-feed ad of the list's slot in its place.
 */
public class InfoFragment extends ChildRule<Object> {
    public final CacheKey feedParams;
    private NativeAd nativeAd;

    public InfoFragment(Object item, CacheKey feedParams) {
        super(item);
        this.feedParams = feedParams;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ttdp_item_news_ad;
    }

    @Override
    public void bindItem(ItemViewHolder holder) {
        FrameLayout frame = holder.findView(R.id.ttdp_news_item_ad_frame);
        if (nativeAd == null) {
            nativeAd = AdCache.getInstance().pollItem(feedParams);
        }
        if (frame == null || nativeAd == null) {
            if (frame != null) {
                frame.removeAllViews();
            }
            return;
        }
        if (holder.itemView.getContext() instanceof Activity) {
            nativeAd.registerDownloadListener((Activity) holder.itemView.getContext(), new NewsDataListener(this));
        }
        View adView = nativeAd.getAdView();
        if (adView != null) {
            frame.removeAllViews();
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            frame.addView(adView);
            AdUtils.centerChild(frame);
        }
    }
}
