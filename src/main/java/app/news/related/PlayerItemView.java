package app.news.related;

import com.bytedance.sdk.dp.R;

import app.ui.adapter2.AdapterDelegate;
import app.ui.adapter2.BaseViewHolder2;

/** One related search word in the article page's search grid. */
public class PlayerItemView extends AdapterDelegate {

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof SearchItem;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, Object item, int position) {
        if (holder != null && item instanceof SearchItem) {
            holder.setText4(R.id.ttdp_search_word, ((SearchItem) item).title);
        }
    }

    @Override
    public Object getViewType() {
        return R.layout.ttdp_item_search_word;
    }
}
