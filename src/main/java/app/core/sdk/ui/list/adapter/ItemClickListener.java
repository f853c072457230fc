/*
 * Click handler, created on each bind, that resolves the holder's current adapter position. When
 * that position is inside the adapter's list, it hands the click to the delegate through
 * onBindItem with that position.
 */
package app.core.sdk.ui.list.adapter;

import android.view.View;

import app.core.sdk.ui.list.click.AdBase;
import app.adapter.holder.ItemDelegate;
import app.adapter.holder.ItemViewHolder;
import app.cache.util.Logger2;
import app.util.text.codec.bytes.ByteStringDecoder;

public class ItemClickListener extends AdBase {
    public final ItemAdapter adapter;
    public final ItemDelegate item;
    public final ItemViewHolder holder;

    public ItemClickListener(ItemAdapter adapter, ItemViewHolder holder, ItemDelegate item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onViewClick(View view) {
        // getAdapterPosition returns -1 when the holder is not placed in the list, so the range
        // check below ignores such clicks.
        int position = holder.getAdapterPosition();
        if (position < adapter.items.size() && position >= 0) {
            adapter.items.get(position);
            ItemAdapter.ItemEventListener listener = adapter.listener;
            if (listener != null) {
                // Logs at error level only when a listener is set; the listener itself is not
                // called.
                String tag = ByteStringDecoder.decode(new byte[]{}, 221);
                String message = ByteStringDecoder.decode(new byte[]{}, 152) + position;
                Logger2.error(tag, message, null);
            }
            item.onBindItem(holder, position);
        }
    }
}
