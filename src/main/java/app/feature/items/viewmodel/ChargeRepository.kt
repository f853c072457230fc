package app.feature.items.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.charge.ui.model.MediaItem
import app.charge.ui.model.ResourceRecord
import app.databinding10.PageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The media lists the pickers and the swipe-sort screen show, read from the media store through [PageRepository]. */
class ChargeRepository {

    companion object {
        private val instanceLazy = lazy { ChargeRepository() }

        @JvmStatic
        fun getInstance(): ChargeRepository = instanceLazy.value
    }

    private val store = PageRepository.getInstance()

    val items = MutableLiveData<List<MediaItem>>()
    private val pages = MutableLiveData<List<MediaItem>>()
    private val favorites = MutableLiveData<List<MediaItem>>()
    private val recent = MutableLiveData<List<MediaItem>>()
    private val downloads = MutableLiveData<List<ResourceRecord>>()

    fun getPages() = pages
    fun getFavorites() = favorites
    fun getRecent() = recent
    fun getDownloads() = downloads

    // Pictures under a folder, one page of them.
    suspend fun loadPages(context: Context, path: String, page: Int, limit: Int) =
        pages.postValue(withContext(Dispatchers.IO) { store.queryPagesPaged(context, path, page, limit) })

    // Videos under a folder, one page of them.
    suspend fun refreshPages(context: Context, path: String, page: Int, limit: Int) =
        favorites.postValue(withContext(Dispatchers.IO) { store.fetchPages(context, path, page, limit) })

    suspend fun savePage(context: Context, path: String, page: Int, limit: Int, selectTitle: String) =
        recent.postValue(withContext(Dispatchers.IO) { store.queryPagesPaged(context, path, page, limit) })

    // The picture and video folders.
    suspend fun clearHistory(context: Context) =
        downloads.postValue(withContext(Dispatchers.IO) { store.getAllPages(context) })

    // The pictures to sort, from the start.
    suspend fun startCharging(context: Context, productId: String, orderId: Int, powerLimit: Int, tag: String) =
        items.postValue(withContext(Dispatchers.IO) { store.queryPagesPaged(context, productId, orderId, powerLimit) })

    // The pictures to sort, under the folder last sorted.
    suspend fun bindService(context: Context, deviceId: String) =
        items.postValue(withContext(Dispatchers.IO) { store.queryPages(context, deviceId) })
}
