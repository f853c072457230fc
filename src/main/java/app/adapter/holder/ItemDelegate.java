/*
 * Base for a list item's binding logic: holds its data, requires binding and an item type, and
 * gives empty defaults for view creation, positional binding and recycling.
 */
package app.adapter.holder;

import android.view.View;

public abstract class ItemDelegate<T> {
    public T data;

    public ItemDelegate(T data) {
        this.data = data;
    }

    public void onViewCreated(View itemView) {

    }

    public abstract void onBindViewHolder(ItemViewHolder holder);

    public void onBindItem(ItemViewHolder holder, int position) {

    }

    public void onViewRecycled(ItemViewHolder holder) {

    }

    public abstract int getItemType();

}
