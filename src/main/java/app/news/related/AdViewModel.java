package app.news.related;

import ad.cache.CacheKey;
import app.telemetry.model.ListingItem;
import app.ui.fragment.delegate.ViewRefHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The article page's presenter: keeps the related articles its request brings and hands them to the page once
 * the page shows (loadAd), whichever of the two comes first.
 */
public class AdViewModel extends ViewRefHolder<Transaction2> {
    public NewsItemData parent;
    public String adCodeId;
    public CacheKey relatedKey;
    public List<ListingItem> related;
    public boolean shown = false;

    public void loadAd() {
        shown = true;
        deliver();
    }

    public void onRelated(List<ListingItem> items) {
        related = items;
        deliver();
    }

    private void deliver() {
        if (!shown || view == null || related == null) {
            return;
        }
        List<Object> list = new ArrayList<>(related);
        related = null;
        view.setRelatedList(list);
    }
}
