/*
 * Holds its own mutable copy of a delegate list, so later changes to the caller's list do not
 * reach items.
 */
package app.adapter.holder;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class DelegateList {
    public final @NonNull List<ItemDelegate> items;

    public DelegateList(List<? extends ItemDelegate> items) {
        // A null argument gives an empty list, so items is never null.
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = new ArrayList<>(items);
        }
    }

}
