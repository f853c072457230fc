/*
 * Holds process-wide static state with no methods: one shared instance, a mutable list of tab
 * entries, and a LiveData for publishing such lists.
 */
package ad.lifecycle;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.tab.model.TabEntry;

public final class AppListStore {
    public static final AppListStore instance = new AppListStore();
    public static final ArrayList<TabEntry> items = new ArrayList<>();
    public static final MutableLiveData<List<TabEntry>> itemsLiveData = new MutableLiveData<>();
}
