package app.charge.recyclebin.selection

import androidx.lifecycle.MutableLiveData
import app.recyclebin.model.RecycledItem

// The recycle bin's selected items, shared by its tabs, its rows and its restore and delete buttons.
class SelectionManager private constructor() {

    val selectedItems = MutableLiveData<List<RecycledItem>>(emptyList())

    fun getItems(): MutableLiveData<List<RecycledItem>> = selectedItems

    private fun current(): MutableList<RecycledItem> = selectedItems.value.orEmpty().toMutableList()

    fun toggleSelect(item: RecycledItem) {
        val list = current()
        if (!list.remove(item)) list.add(item)
        selectedItems.value = list
    }

    // [clear] drops the given items from the selection; otherwise all of them are selected.
    fun setSelectAll(items: List<RecycledItem>, clear: Boolean) {
        val list = current()
        list.removeAll(items)
        if (!clear) list.addAll(items)
        selectedItems.value = list
    }

    fun removeItems(items: List<RecycledItem>, notify: Boolean) {
        val list = current()
        list.removeAll(items)
        @Suppress("UNCHECKED_CAST")
        val held = selectedItems.value as? ArrayList<RecycledItem>
        if (notify || held == null) selectedItems.value = list else held.removeAll(items)
    }

    fun release() {
        selectedItems.value = emptyList()
    }

    companion object {
        private val shared by lazy { SelectionManager() }

        @JvmStatic
        fun getInstance(): SelectionManager = shared
    }
}
