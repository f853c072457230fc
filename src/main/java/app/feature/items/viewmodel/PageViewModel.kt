/*
 * Gives the UI a ChargeRepository's lists of pages, favorites, recent items and downloads, and
 * passes load, save, refresh and clear-history requests on to it. Each request runs in
 * viewModelScope, so it is cancelled when the ViewModel is cleared. Results arrive through the
 * repository's LiveData rather than as return values.
 */
package app.feature.items.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.charge.ui.base.BaseStateViewModel
import app.charge.ui.model.MediaItem
import app.charge.ui.model.ResourceRecord
import app.util.crypto.text.codec.TextDecoder
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.launch

class PageViewModel(private val repository: ChargeRepository) : BaseStateViewModel() {

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 253)
    }

    /**
     * These four references are taken once, at construction, so observers stay bound to those
     * LiveData objects.
     */
    val pages: MutableLiveData<List<MediaItem>> = repository.getPages()
    val favorites: MutableLiveData<List<MediaItem>> = repository.getFavorites()
    val recent: MutableLiveData<List<MediaItem>> = repository.getRecent()
    val downloads: MutableLiveData<List<ResourceRecord>> = repository.getDownloads()

    /**
     * The defaults request page 1 with no practical limit.
     */
    fun loadPages(context: Context, path: String = "", page: Int = 1, limit: Int = Int.MAX_VALUE) {
        viewModelScope.launch { repository.loadPages(context, path, page, limit) }
    }
    fun savePage(context: Context, path: String = TextDecoder.decode(byteArrayOf(), 249), page: Int = 1, limit: Int = Int.MAX_VALUE, selectTitle: String = TextDecoder.decode(byteArrayOf(), 1)) {
        viewModelScope.launch { repository.savePage(context, path, page, limit, selectTitle) }
    }
    fun clearHistory(context: Context) {
        viewModelScope.launch { repository.clearHistory(context) }
    }
    fun setRecent(list: List<MediaItem>) {
        // postValue can be called from any thread, and the value is delivered on the main thread;
        // if calls come quickly, only the last value may be delivered.
        recent.postValue(list)
    }
    fun refreshPages(context: Context, path: String = "", page: Int = 1, limit: Int = Int.MAX_VALUE) {
        viewModelScope.launch {
            repository.refreshPages(context, path, page, limit)
        }
    }

    class ViewModelFactory(private val repository: ChargeRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so this factory only serves requests for PageViewModel.
            return PageViewModel(repository) as T
        }
    }
}
