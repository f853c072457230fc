package app.items.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.download.model.Outcome
import app.feed.list.fragment.ChargeRepository
import app.page.fetch.ContentRepository
import app.reader.chapter.model.KeyValuePair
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
    val itemsLiveData = MutableLiveData<Outcome<List<KeyValuePair>>>()

    // One loader per item, created on first use and reused afterwards
    val loaders = HashMap<KeyValuePair, ChargeRepository>()

    // Retrieve or create a loader for a given item
    fun getOrCreateLoader(key: KeyValuePair): ChargeRepository {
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
