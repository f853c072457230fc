package app.news.item.ui;

import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

import ad.cache.CacheKey;
import app.adapter.holder.DelegateResolver;
import app.adapter.holder.ItemDelegate;
import app.core.sdk.ui.list.adapter.ItemAdapter;
import app.telemetry.model.ListingItem;
import app.telemetry.model.ReservedAlpha;

/**
 * The news list of one channel: a video item, an article with a video cover, an article with a picture or one
 * without, each drawn by its own row, and an in-feed ad in each place kept for one.
 */
public class NewsListAdapter extends ItemAdapter {

    public NewsListAdapter(ResultFactory dislikeListener, CacheKey feedParams, DPWidgetNewsParams newsParams,
                            String category) {
        super(new NewsRows(dislikeListener, feedParams, newsParams, category));
    }

    @Nullable
    public ListingItem findItemById(long itemId) {
        for (Object item : items) {
            if (item instanceof ListingItem && ((ListingItem) item).endTime == itemId) {
                return (ListingItem) item;
            }
        }
        return null;
    }

    /** Told when a row is disliked (the view it was disliked from, or null when it is simply taken out). */
    public interface ResultFactory {
        void onResult(View view, Object data);
    }

    public static final class NewsRows implements DelegateResolver {
        public final ResultFactory dislikeListener;
        public final CacheKey feedParams;
        public final DPWidgetNewsParams newsParams;
        public final String category;

        public NewsRows(ResultFactory dislikeListener, CacheKey feedParams, DPWidgetNewsParams newsParams,
                        String category) {
            this.dislikeListener = dislikeListener;
            this.feedParams = feedParams;
            this.newsParams = newsParams;
            this.category = category;
        }

        @Nullable
        @Override
        public ItemDelegate findDelegate(@Nullable Object data) {
            if (data instanceof ReservedAlpha) {
                InfoFragment adRow = new InfoFragment(data, feedParams);
                adRow.listener = dislikeListener;
                return adRow;
            }
            if (!(data instanceof ListingItem)) {
                return null;
            }
            ListingItem item = (ListingItem) data;
            NewsItemBinder row;
            if (item.isSpecial()) {
                row = new NewsVideoHolder(item);
            } else if (item.frame != null) {
                row = new NewsVideoSimpleHolder(item);
            } else if (item.comments != null && !item.comments.isEmpty()) {
                row = new NewsBigImageHolder(item);
            } else {
                row = new NoImageNewsHolder(item);
            }
            row.newsParams = newsParams;
            row.sourceKey = category;
            row.listener = dislikeListener;
            return row;
        }
    }
}
