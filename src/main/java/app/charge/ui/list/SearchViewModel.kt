/*
 * Loads paged results through ResultFetcher on viewModelScope and splits lists into sections with
 * config-driven spacing. search stores the filter and starts a refreshing fetchPage. Refreshes go
 * to resultsLiveData and later pages to pageLiveData. appendPageItems keeps loadedCount and
 * firstLoad between calls, so pages must be passed in order, with reset on the first.
 */
package app.charge.ui.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.ad.PageRouter
import app.config3.ConfigManager
import app.dp.init.ItemSource
import app.download.model.Outcome
import app.feed.model.PageEntry
import app.feed.model.Section
import app.page.fetch.ResultFetcher
import com.x.q.ksPA
import app.util.crypto.ooOoOooo
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlinx.coroutines.launch

class SearchViewModel(
    private val repository: ResultFetcher
) : BaseViewModel() {
    companion object {
        val TAG = ksPA.ooOoOooo(byteArrayOf(), 123)
        private val LOG_PREFIX = ooOoOooo.ooOoOooo(byteArrayOf(), 114)
    }

    val resultsLiveData = MutableLiveData<Outcome<PageEntry>>()
    val pageLiveData = MutableLiveData<Outcome<PageEntry>>()
    /**
     * Last page that loaded successfully, so a failed fetch retries the same page number.
     */
    private val currentPage = AtomicInteger(0)
    var query = ""
    var category = ""

    private var loadedCount = 0
    private var firstLoad = true

    // Inserts a section header every nextLimit() items, carrying the remaining offset over to the next page.
    fun appendPageItems(reset: Boolean, items: List<Any>): List<Any> {
        val results = items.toMutableList()
        if (reset) {
            loadedCount = 0
            firstLoad = true
        }
        // Example: maxItems 3, retryLimit 4, ten items after reset: headers go at 3 and 8, and
        // loadedCount becomes 3.
        var startIndex = max(0, nextLimit() - loadedCount)
        while (startIndex < results.size) {
            val titleCounter = startIndex + 1
            results.add(
                startIndex,
                Section(
                    ooOoOooo.ooOoOooo(byteArrayOf(), 120),
                    ItemSource.leftItem(titleCounter),
                    ItemSource.rightItem(titleCounter)
                )
            )
            firstLoad = false
            // The gap after the first header uses retryLimit, because firstLoad is now false.
            startIndex = titleCounter + nextLimit()
        }
        // Counts the items after the last header, so the next page's first header lands after
        // retryLimit minus this count.
        loadedCount = results.size - (startIndex - nextLimit())
        return results
    }

    private fun nextLimit(): Int = if (firstLoad) ConfigManager.instance.maxItems else ConfigManager.instance.retryLimit

    fun fetchPage(refresh: Boolean) {
        viewModelScope.launch {
            // A refresh always restarts at page 1, whatever page was loaded before.
            val page = if (refresh) 1 else currentPage.get() + 1
            val result = repository.fetch(category, page)
            if (result.isOk) {
                currentPage.set(page)
            }
            if (refresh) {
                resultsLiveData.value = result
            } else {
                pageLiveData.value = result
            }
        }
    }

    fun search(query: String, category: String) {
        this.query = query
        this.category = category
        // The page is closed only when isPageOpen reports the other page as not open.
        if (!PageRouter.getInstance().isPageOpen(ooOoOooo.ooOoOooo(byteArrayOf(), 197))) {
            PageRouter.getInstance().closePage(ooOoOooo.ooOoOooo(byteArrayOf(), 45))
        }
        fetchPage(true)
    }
}
