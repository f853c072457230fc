package app.news.item.ui;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

import app.adapter.holder.ItemDelegate;
import app.adapter.holder.ItemViewHolder;

/**
 * One row of the news list: its layout, how it is bound and what a tap on it does.
 */
public abstract class ChildRule<T> extends ItemDelegate<T> {
    public T item;
    public DPWidgetNewsParams newsParams;
    /** The channel the list shows. */
    public String sourceKey;
    public NewsListAdapter.ResultFactory listener;

    public ChildRule(T item) {
        super(item);
        this.item = item;
    }

    public abstract int getLayoutId();

    public abstract void bindItem(ItemViewHolder holder);

    public void onItemClick(ItemViewHolder holder, int position) {
    }

    @Override
    public int getItemType() {
        return getLayoutId();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder) {
        bindItem(holder);
    }

    @Override
    public void onBindItem(ItemViewHolder holder, int position) {
        onItemClick(holder, position);
    }
}
