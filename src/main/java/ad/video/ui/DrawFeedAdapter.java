/*
 * Holds the feed's item list and builds one holder per item: ad-like items get an ad holder,
 * listing items a video holder. replaceItems swaps the whole list and discards the loaded page,
 * while removeItem drops one entry and queues a loading placeholder when the removed item is an
 * ad, live, promotion or charge item. Callers set the public fields before holders are created,
 * because createHolder hands their values to each new holder at that moment.
 */
package ad.video.ui;

import android.content.Context;
import android.view.View;
import app.animation.BaseDrawAdapter;
import ad.cache.CacheKey;
import app.telemetry.model.ApiUsage;
import app.telemetry.model.ListingItem;
import com.bytedance.sdk.dp.DPWidgetDrawParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DrawFeedAdapter extends BaseDrawAdapter<BaseDrawFragment> {
    public List<LoadingItem> extraItems = new ArrayList<>();
    public int pageIndex = 0;
    public String channelId;
    public DPWidgetDrawParams drawParams;
    public ItemListener listener;
    public Map<String, Object> params;
    public CacheKey pendingItem;
    public CacheKey fetchingItem;
    public String keyword;
    public CacheKey currentItem;
    public int selectedIndex = -1;
    public int position;
    public BaseDrawFragment loadedPage;

    public DrawFeedAdapter(Context context, Map<String, Object> params) {
        super(context);
        this.params = params;
    }

    /**
     * Order matters: the loaded page is flagged as loading before the callback runs and the list
     * changes, and it is released only after notifyDataSetChanged, with selectedIndex reset to its
     * initial -1.
     */
    public void replaceItems(List<Object> newItems, Runnable onReplaced) {
        if (loadedPage != null) {
            loadedPage.setLoading(true);
        }
        if (onReplaced != null) {
            onReplaced.run();
        }
        // A null list leaves the adapter empty instead of failing.
        items.clear();
        if (null != newItems) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();

        selectedIndex = -1;
        if (loadedPage != null) {
            loadedPage.release();
            loadedPage = null;
        }
    }

    /**
     * Out-of-range positions remove nothing and return null, so no placeholder is queued; for
     * example, position 5 on a 3-item list returns null.
     */
    public Object removeItem(int position) {
        Object removedItem = null;
        if (position >= 0 && position < items.size()) {
            removedItem = items.remove(position);
            onItemRangeRemoved(position, 1);
        }

        // Removed items of these kinds each leave a loading placeholder behind.
        if (removedItem instanceof ListingItem) {
            ListingItem gItem = (ListingItem) removedItem;
            if (gItem.isAd()) {
                extraItems.add(new LoadingItem());
            } else if (gItem.isLive()) {
                extraItems.add(new LoadingItem());
            } else if (gItem.isPromotion()) {
                extraItems.add(new LoadingItem());
            }
        } else if (removedItem instanceof ChargeRepository || removedItem instanceof BaseNativeAd) {
            extraItems.add(new LoadingItem());
        }
        return removedItem;
    }

    /** Ad places are drawn by the ad holder, videos by the video holder. */
    @Override
    public BaseDrawFragment createHolder(Object item, int position) {
        if (item instanceof ChargeRepository || item instanceof BaseNativeAd) {
            return new DrawAdHolder(position, pendingItem, listener, drawParams);
        }
        // The video holder receives the listener both through its constructor and through its
        // itemListener field.
        if (item instanceof ListingItem) {
            DrawItemHolder holder = new sdk.dp.core.impl.module.draw.AdViewModel(0, listener, drawParams, 0, null, channelId, pendingItem, fetchingItem, currentItem, params);
            holder.itemListener = listener;
            return holder;
        }
        // Any other item type yields no holder, so callers must handle null.
        return null;
    }

    public Object getItem(int position) {
        // A bounds-checked lookup: -1 or size() returns null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /**
     * Callbacks that holders use to reach the host screen: the dislike dialog, the first-page
     * signal, item replacement, stay reporting, the activity context and auto-scroll.
     */
    public interface ItemListener {
        void showDislikeDialog(View view, ListingItem item);

        void onFirstPageShown();

        void replaceItem(ApiUsage entry);

        void reportPageStay(Object data);

        Context getActivityContext();

        void autoScrollNext(boolean force);
    }
}
