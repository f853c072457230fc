package app.dp.grid.ui;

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

/** Puts the next cached grid ad into an ad place of the grid, for one card style (1 grid, 2 staggered). */
public class AdViewBinder extends AdapterDelegate {
    public final ChildRule adapter;
    public final int cardStyle;
    public CacheKey cacheKey;

    public AdViewBinder(ChildRule adapter, int cardStyle) {
        this.adapter = adapter;
        this.cardStyle = cardStyle;
    }

    @Override
    public boolean isForViewType(Object obj, int position) {
        return obj instanceof ReservedAlpha && (adapter.cardStyle() == 2) == (cardStyle == 2);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, Object obj, int position) {
        FrameLayout adFrame = holder.findView(R.id.ttdp_grid_item_ad_frame);
        NativeAd nativeAd = AdCache.getInstance().pollItem(cacheKey);
        if (nativeAd == null) {
            adFrame.removeAllViews();
            return;
        }
        View view = nativeAd.getAdView();
        if (view != null) {
            adFrame.removeAllViews();
            adFrame.addView(view);
            AdUtils.centerChild(adFrame);
        }
    }

    @Override
    public Object getViewType() {
        return cardStyle == 2 ? R.layout.ttdp_item_grid_ad_card : R.layout.ttdp_item_grid_ad;
    }
}
