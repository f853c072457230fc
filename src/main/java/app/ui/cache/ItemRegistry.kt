/*
 * Process-wide singleton that keeps AdProvider instances keyed by their type, along with live data
 * for a selected index and a list of entries.
 */
package app.ui.cache

import androidx.lifecycle.MutableLiveData
import app.tab.model.TabEntry
import app.ui.callback.action.AdProvider

object ItemRegistry {

    val itemsByType = HashMap<Int,AdProvider>()

    val selectedIndex = MutableLiveData<Int>()

    // The installed apps the reward pages list, once loaded.
    val items = ArrayList<TabEntry>()
    val itemsLiveData = MutableLiveData<ArrayList<TabEntry>>()

    fun register(item: AdProvider) {
        // A second provider with the same type replaces the first.
        itemsByType[item.type] = item
    }

    fun findFirstPending(): AdProvider? {
        // The order follows HashMap iteration, not registration order.
        return itemsByType.values.toList().firstOrNull { !it.loaded}
    }
}
