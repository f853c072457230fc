package app.ui.dialog2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.core.viewmodel.AppContextHolder;

public final class ItemList {
    
    public static final ItemList INSTANCE = new ItemList();
    
    private ItemList() {
    }
    
    public final List<LabeledValue> loadItems() {
        AppContextHolder.AppContextHolder.loadItems();
        List<LabeledValue> result = CollectionsKt.mutableListOf(new LabeledValue[]{});
        return result;
    }
}
