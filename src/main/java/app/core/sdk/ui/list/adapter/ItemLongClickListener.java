/*
 * Long-click handler, created on each bind, that checks the holder's current adapter position
 * against the adapter's list. When the position is valid and a listener is set, it logs an
 * error-level message that includes the position.
 */
package app.core.sdk.ui.list.adapter;

import android.view.View;

import app.adapter.holder.ItemDelegate;
import app.adapter.holder.ItemViewHolder;
import app.cache.util.Logger2;
import app.util.text.codec.bytes.ByteStringDecoder;
import com.strings.codec.StringCipher;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final ItemAdapter adapter;
    public final ItemDelegate item;
    public final ItemViewHolder holder;

    public ItemLongClickListener(ItemAdapter adapter, ItemViewHolder holder, ItemDelegate item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        // A holder that is not placed in the list reports -1, which fails the range check, so
        // nothing is logged.
        int position = holder.getAdapterPosition();
        if (position < adapter.items.size() && position >= 0) {
            adapter.items.get(position);
            if (adapter.listener != null) {
                String tag = StringCipher.decode(new byte[]{}, 124);
                // The position is appended to the decoded message text.
                String message = ByteStringDecoder.decode(new byte[]{}, 4) + position;
                Logger2.error(tag, message, null);
            }
        }
        // The long click is only logged, never consumed.
        return false;
    }
}
