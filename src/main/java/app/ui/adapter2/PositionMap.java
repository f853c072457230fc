/*
 * Assigns adapter delegates to integer keys starting at 1, in list order, and keeps any delegate
 * already at a key.
 */
package app.ui.adapter2;

import android.util.SparseArray;

import java.util.List;

public class PositionMap {

    public SparseArray<AdapterDelegate> items;

    public PositionMap() {
        this.items = new SparseArray<>();
    }

    public PositionMap addItems(List<AdapterDelegate> list) {
        if (list != null) {
            int index = 1;
            for (AdapterDelegate item : list) {
                // An existing key is kept but still uses up an index: with key 2 taken, list A, B,
                // C maps 1 to A and 3 to C.
                if (this.items.get(index) == null) {
                    this.items.put(index, item);
                }
                index++;
            }
        }
        return this;
    }
}
