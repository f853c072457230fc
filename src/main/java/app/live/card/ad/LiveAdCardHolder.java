/*
 * Fills a list row with a native ad card. If the row already holds an ad, or one is cached under
 * this holder object in a size-limited map, it is shown right away; otherwise the frame is cleared
 * and one ad is requested asynchronously from the shared AdCache. attachAdView puts the ad's view
 * inside the rounded frame and hooks up event and download listeners. onViewRecycled drops the
 * held ad, so the next bind goes back to the cache.
 */
package app.live.card.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.dp.DPWidgetLiveCardParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPCornerFrameLayout;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.livecard.presenter.CardMarker;
import ad.cache.AdCache;
import ad.cache.AdLoader;
import ad.cache.CacheKey;
import ad.cache.NativeAd;
import ad.cache.SdkHolder;
import app.cache.util.ScreenUtil;
import app.cache.util.SizeLimitedMap;
import app.adapter.holder.ItemDelegate;
import app.adapter.holder.ItemViewHolder;
import app.telemetry.model.ListingItem;

public class LiveAdCardHolder extends ItemDelegate<ListingItem> {
    /**
     * The ad shown by this row. It is null before the first bind and after recycling, which sends
     * the bind through the cache lookup.
     */
    public NativeAd adCard;

    public CacheKey loader;
    public DPCornerFrameLayout cardLayout;

    /**
     * Shared ad cache keyed by the holder object itself, so a holder gets its own ad back after
     * being recycled and bound again.
     */
    public SizeLimitedMap<LiveAdCardHolder, NativeAd> cache;
    public CardMarker liveContext;

    public LiveAdCardHolder(ListingItem item, DPWidgetLiveCardParams params, CacheKey loader, SizeLimitedMap<LiveAdCardHolder, NativeAd> cache, CardMarker liveContext) {
        super(item);
        this.loader = loader;
        this.cache = cache;
        this.liveContext = liveContext;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder) {
        cardLayout = (DPCornerFrameLayout) holder.findView(R.id.ttdp_live_card_item_ad_card);
        cardLayout.setRadius(ScreenUtil.dpToPx(2.0F));

        // A held ad skips the lookup. A missing key and a key mapped to null both end with adCard
        // still null, which leads to a fresh request.
        if (adCard == null) {
            SizeLimitedMap<LiveAdCardHolder, NativeAd> cache = this.cache;
            Object cached;
            if (!cache.map.containsKey(this)) {
                cached = null;
            } else {
                // re-insert the entry so it becomes the most recently used one
                cached = cache.map.get(this);
                cache.map.remove(this);
                ((LinkedHashMap) cache.map).put(this, cached);
            }
            adCard = (NativeAd) cached;
        }

        // The ad is stored again on every bind so its cache entry stays current.
        if (adCard != null) {
            attachAdView(holder);
            cache.put(this, adCard);
        } else {
            // Clears whatever the recycled frame showed before, so an old ad is not visible while
            // the request is pending.
            cardLayout.removeAllViews();

            SdkHolder holderSdk = new SdkHolder();
            // The request carries the item's description as its name.
            holderSdk.name = data.description;
            AdCache.getInstance().requestAd(loader, holderSdk, new AdLoader.LoadCallback() {
                @Override
                public void onSuccess(List<NativeAd> resultList) {
                    // Only the first ad in the result is used. An empty result or an error leaves
                    // the frame empty until the next bind.
                    if (!resultList.isEmpty()) {
                        adCard = resultList.get(0);
                        cache.put(LiveAdCardHolder.this, adCard);
                        attachAdView(holder);
                    }
                }

                @Override
                public void onError(int code, String message) {
                }
            });
        }
    }

    public final void attachAdView(ItemViewHolder holder) {
        View adView = adCard.getAdView();
        // A View can have only one parent, so an ad view still attached elsewhere is detached
        // before it is added. If it is already in this frame, it is not added again.
        if (adView != null && adView.getParent() != cardLayout) {
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeAllViews();
            }
            cardLayout.addView(adView);
        }

        // Local copy so the null check and the listener setup below use the same reference.
        NativeAd adCard = this.adCard;
        if (adCard == null || holder == null) {
            return;
        }
        Map<String, Object> extras = adCard.getExtras();
        adCard.setEventListener(new AdPlayTracker(this, adCard, extras));
        // The download listener gets the Activity only when the item view's context is one;
        // otherwise it gets null.
        adCard.registerDownloadListener(holder.itemView.getContext() instanceof Activity ? (Activity) holder.itemView.getContext() : null, new AdClickAdapter(this));
    }

    @Override
    public void onViewRecycled(ItemViewHolder holder) {
        // Only the held reference is cleared; the cached entry stays, so a later bind can show the
        // same ad again.
        this.adCard = null;
    }

    @Override
    public int getItemType() {
        return R.layout.ttdp_item_live_card_ad;
    }
}
