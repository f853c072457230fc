package app.items.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.download.model.Outcome
import app.feed.list.fragment.ChargeRepository
import app.page.fetch.ContentRepository
import app.config3.ContentRecord
import app.util.crypto.decodeText

// ViewModel holding the item list and one loader per item
class ItemsViewModel(
    private val dataSource: ContentRepository
) : BaseViewModel() {

    companion object {
        @JvmField
        val TAG = decodeText(byteArrayOf(), 90)
    }

    // LiveData for a feed item list
    val itemsLiveData = MutableLiveData<Outcome<List<ContentRecord>>>()

    // One loader per item, created on first use and reused afterwards
    val loaders = HashMap<ContentRecord, ChargeRepository>()

    // Retrieve or create a loader for a given item
    fun getOrCreateLoader(key: ContentRecord): ChargeRepository {
        return loaders[key]
            ?: ChargeRepository(dataSource).also { loaders[key] = it }
    }



    // Loads items for the given value and posts the outcome
    fun loadItems(limit: Int) {
        launch {
            val result = dataSource.loadPageList(limit)
            itemsLiveData.value = result
        }
    }
}
