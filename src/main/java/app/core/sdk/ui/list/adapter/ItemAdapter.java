/*
 * Feeds a RecyclerView from two index-aligned lists: the raw objects in items and the delegates in
 * typeRegistry.items, where the delegate at index i renders the object at index i. New objects
 * first pass through partition, which drops any the host cannot resolve, and then both lists grow
 * together. Removing and clearing also change both lists before sending the matching RecyclerView
 * notification. Binding reads the delegate for a position, wires click and long-click listeners,
 * and stores the delegate on the holder so recycling can be forwarded to it.
 */
package app.core.sdk.ui.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.holder.DelegateList;
import app.adapter.holder.DelegateResolver;
import app.adapter.holder.ItemDelegate;
import app.adapter.holder.ItemViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter {
    /**
     * Must keep the same length and order as typeRegistry.items, because positions index both
     * lists; every mutation here changes both at the same index.
     */
    public @NonNull final List<Object> items = new ArrayList<>();
    public final DelegateList typeRegistry;
    public final DelegateResolver host;
    /**
     * Starts null; the click handlers only log when it is non-null, and the interface declares no
     * callbacks.
     */
    public ItemEventListener listener;

    public ItemAdapter(@NonNull DelegateResolver host) {
        this.host = host;
        // partition(null) returns empty lists, so the adapter starts with no items and the
        // registry is built over an empty delegate list.
        ItemChanges diff = partition(null);
        this.items.addAll(diff.items);
        this.typeRegistry = new DelegateList(diff.itemTypes);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the delegate the host resolved for this position, not from the raw
        // object.
        ItemDelegate item = typeRegistry.items.get(position);
        return item.getItemType();
    }

    public void bindItem(final @NonNull ItemViewHolder holder, int position, final @NonNull List<Object> payloads) {
        final ItemDelegate item = typeRegistry.items.get(position);
        if (item == null) return;
        if (holder != null) {
            // New listener objects are made on every bind so each one captures the current holder
            // and delegate.
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder, item));
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder, item));
        }
        // Kept on the holder so onViewRecycled can reach the delegate that last bound it.
        holder.delegate = item;
        // Payloads do not change the binding; both paths rebind fully.
        if (payloads == null || payloads.isEmpty()) {
            item.onBindViewHolder(holder);
        } else {
            item.onBindViewHolder(holder);
        }
    }

    public void clear() {
        // The old size is captured before clearing because the removal notice needs it; an empty
        // adapter notifies a zero-length range.
        final int oldLen = items.size();
        items.clear();
        typeRegistry.items.clear();
        notifyItemRangeRemoved(0, oldLen);
    }

    public void removeItem(Object element) {
        // indexOf uses equals, so only the first matching element is removed; a missing element
        // gives -1 and nothing changes.
        int index = items.indexOf(element);
        if (index >= 0 && index < items.size()) {
            items.remove(index);
            typeRegistry.items.remove(index);
            notifyItemRemoved(index);
        }
    }

    // Keeps only the items the host can resolve to a delegate.
    public final ItemChanges partition(List<Object> newItems) {
        if (newItems == null) {
            return new ItemChanges(new ArrayList<Object>(), new ArrayList<ItemDelegate>());
        }
        // The two lists grow in step: for input [a, b, c] where b has no delegate, the result is
        // [a, c] with their delegates at indices 0 and 1.
        ArrayList<Object> keptItems = new ArrayList<>();
        ArrayList<ItemDelegate> delegates = new ArrayList<>();
        for (final Object item : newItems) {
            ItemDelegate delegate = host.findDelegate(item);
            if (delegate != null) {
                keptItems.add(item);
                delegates.add(delegate);
            }
        }
        return new ItemChanges(keptItems, delegates);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        ItemViewHolder holder2 = (ItemViewHolder) holder;
        bindItem(holder2, position, Collections.<Object>emptyList());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type is inflated as a layout resource, so each delegate's getItemType must
        // return a layout id.
        View v = inflater.inflate(viewType, parent, false);
        // Only the first delegate with a matching type gets onViewCreated; later delegates sharing
        // that type are not called.
        for (ItemDelegate delegate : typeRegistry.items) {
            int type = delegate.getItemType();
            if (type == viewType) {
                delegate.onViewCreated(v);
                break;
            }
        }
        return new ItemViewHolder(v);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        ItemViewHolder holder2 = (ItemViewHolder) holder;
        super.onViewRecycled(holder2);
        // Null when the holder has not been bound yet.
        if (holder2.delegate != null) {
            holder2.delegate.onViewRecycled(holder2);
        }
    }

    public int addItems(List<Object> newItems) {
        // New items are always appended at the end of the current list.
        int insertionPoint = items.size();
        if (insertionPoint < 0 || insertionPoint > items.size()) {
            return -1;
        }
        // Null or empty input returns 0 without sending any notification.
        if (newItems == null || newItems.isEmpty()) {
            return 0;
        }
        ItemChanges diff = partition(newItems);
        this.items.addAll(insertionPoint, diff.items);
        this.typeRegistry.items.addAll(insertionPoint, diff.itemTypes);
        notifyItemRangeInserted(insertionPoint, diff.itemTypes.size());
        // Returns the count kept after partition, which can be less than newItems.size(): with 5
        // existing items, 3 given and 1 unresolved, it notifies range (5, 2) and returns 2.
        return diff.items.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        ItemViewHolder holder2 = (ItemViewHolder) holder;
        bindItem(holder2, position, payloads);
    }

    public interface ItemEventListener {
    }

    /**
     * Pair of equal-length lists built by partition; itemTypes at index i is the delegate for
     * items at index i.
     */
    public static class ItemChanges {
        @NonNull
        public List<Object> items;
        @NonNull
        public List<? extends ItemDelegate> itemTypes;

        public ItemChanges(@NonNull List<Object> items, @NonNull List<? extends ItemDelegate> itemTypes) {
            this.items = items;
            this.itemTypes = itemTypes;
        }
    }
}
