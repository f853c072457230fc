/*
 * Lets DiffUtil compare the adapter's current delegates with the delegates of a pending
 * ItemChanges, looking only at delegates and never at the raw objects.
 */
package app.core.sdk.ui.list.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.adapter.holder.ItemDelegate;

import java.util.List;

public class ItemDiffCallback extends DiffUtil.Callback {
    public final ItemAdapter oldAdapter;
    public final ItemAdapter.ItemChanges newChanges;

    public ItemDiffCallback(ItemAdapter oldAdapter, ItemAdapter.ItemChanges newChanges) {
        this.oldAdapter = oldAdapter;
        this.newChanges = newChanges;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ItemDelegate oldItem = oldAdapter.typeRegistry.items.get(oldItemPosition);
        ItemDelegate newItem = newChanges.itemTypes.get(newItemPosition);
        boolean isSame = (oldItem != null && newItem != null);
        if (isSame) {
            boolean sameClass = oldItem.getClass() == newItem.getClass();
            // Reference comparison: two delegates of one class holding equal but distinct data
            // objects count as changed, so DiffUtil reports that row for rebinding.
            boolean sameData = oldItem.data == newItem.data;
            isSame = sameClass && sameData;
        }
        return isSame;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ItemDelegate oldItem = oldAdapter.typeRegistry.items.get(oldItemPosition);
        ItemDelegate newItem = newChanges.itemTypes.get(newItemPosition);
        // A null delegate on either side makes the pair count as different.
        boolean isSame = (oldItem != null && newItem != null);
        if (isSame) {
            boolean sameClass = oldItem.getClass() == newItem.getClass();
            // Identity means same delegate class and same item type: old (class A, type 5) against
            // new (class A, type 5) is the same item, even when its data differs.
            boolean sameDelegateId = oldItem.getItemType() == newItem.getItemType();
            isSame = sameClass && sameDelegateId;
        }
        return isSame;
    }

    @Override
    public int getNewListSize() {
        List<? extends ItemDelegate> itemTypes = newChanges.itemTypes;
        return itemTypes.size();
    }

    @Override
    public int getOldListSize() {
        // Sized from the delegate list, which matches items in length.
        List<ItemDelegate> items = oldAdapter.typeRegistry.items;
        return items.size();
    }
}
