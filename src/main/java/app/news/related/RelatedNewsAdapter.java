/*
 * Shows related news through three delegates (ad slot, image news, video news) and can cut the
 * list short at an ad position. getItemCount depends on findAdIndex, which counts ListingItem
 * entries until adPosition is reached, so rows after that index are not reported.
 */
package app.news.related;

import android.content.Context;
import android.view.View;

import ad.cache.CacheKey;
import app.telemetry.model.ListingItem;
import app.ui.adapter.BaseAdapter;
import app.ui.adapter2.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class RelatedNewsAdapter extends BaseAdapter {

    public int adPosition = -1;
    public RelatedAdDelegate adDelegate;
    public RelatedImageNewsItem imageNewsItem;
    public RelatedVideoDelegate videoDelegate;

    public RelatedNewsAdapter(Context context) {
        super(context);
    }

    /**
     * Index just past the item at which adPosition listing items have been seen, or -1.
     */
    public final int findAdIndex() {
        int targetIndex = -1;
        // A negative adPosition (the default is -1) gives -1. Example: adPosition 2 with items
        // [ListingItem, other, ListingItem, ListingItem] reaches the count at index 2 and returns
        // 3. adPosition 0 returns 1 at the first item, whatever its type.
        if (adPosition > -1) {
            List<Object> items = this.items;
            int counter = 0;

            for (int idx = 0; idx < items.size(); idx++) {
                if (items.get(idx) instanceof ListingItem) {
                    counter++;
                }
                if (counter >= adPosition) {
                    targetIndex = idx + 1;
                    break;
                }
            }
        }

        return targetIndex;
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        int adIndex = findAdIndex();

        // Return ad index if valid and within bounds
        if (adIndex > 0 && adIndex < itemCount) {
            itemCount = adIndex;
        }

        return itemCount;
    }

    public interface RelatedNewsCallback {
        CacheKey getCacheKey();

        NewsItemData getNewsItem();

        long getStartTime();

        long getLastUpdate();

        void onAdClick(View rootView, int position);

        void onClicked();
    }

    @Override
    public List<AdapterDelegate> createDelegates() {
        // The created delegates are also kept in fields, where their callback and cacheKey fields
        // stay reachable after creation.
        adDelegate = new RelatedAdDelegate();
        imageNewsItem = new RelatedImageNewsItem();
        videoDelegate = new RelatedVideoDelegate();
        List<AdapterDelegate> delegates = new ArrayList<>();
        delegates.add(adDelegate);
        delegates.add(imageNewsItem);
        delegates.add(videoDelegate);
        return delegates;
    }
}
