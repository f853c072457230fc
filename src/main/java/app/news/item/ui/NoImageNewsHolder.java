/*
 * Binds a news item that has no image, using the no-image item layout and leaving all binding to
 * NewsItemBinder.
 */
package app.news.item.ui;

import app.adapter.holder.ItemViewHolder;
import app.telemetry.model.ListingItem;

import com.bytedance.sdk.dp.R;

public class NoImageNewsHolder extends NewsItemBinder {

    public NoImageNewsHolder(ListingItem item) {
        super(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ttdp_item_news_no_image;
    }

    @Override
    public void bindItem(ItemViewHolder holder) {
        super.bindItem(holder);
    }
}
