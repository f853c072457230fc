/*
 * Singleton holder whose loadItems builds a fresh, empty mutable list of LabeledValue on each
 * call. Callers can add to the list without affecting later results.
 */
package app.ui.dialog2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ItemList {
    
    public static final ItemList INSTANCE = new ItemList();
    
    private ItemList() {
    }
    
    public static List<LabeledValue> loadItems() {
        // The empty array yields a new empty mutable list, so no state is shared between calls.
        List<LabeledValue> result = CollectionsKt.mutableListOf(new LabeledValue[]{});
        return result;
    }
}
