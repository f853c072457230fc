package app.ui.cache

import androidx.lifecycle.MutableLiveData
import app.ui.callback.action.AdProvider

object ItemRegistry {

    val itemsByType = HashMap<Int,AdProvider>()

    val selectedIndex = MutableLiveData<Int>()

    fun register(item: AdProvider) {
        itemsByType[item.type] = item
    }

    fun findFirstPending(): AdProvider? {
        return itemsByType.values.toList().firstOrNull { !it.loaded}
    }
}
