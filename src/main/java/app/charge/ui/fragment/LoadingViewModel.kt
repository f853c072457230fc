package app.charge.ui.fragment

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.model.Ranking
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Page 19's test list: times each entry's answer in turn (its [Ranking.rank] in ms, -1 when it gives none), and
 * publishes the list and the share of it done, in percent.
 */
class LoadingViewModel : ViewModel() {

    val itemsLiveData = MutableLiveData<List<Ranking>>()
    val progressLiveData = MutableLiveData<Int>()

    // The page's network is not ready (set from its Wi-Fi state); null until it is first known.
    var isPaused: Boolean? = null
        private set
    private var loading = false

    fun setPaused(paused: Boolean) {
        isPaused = paused
    }

    // The loading icon turns while a run goes on.
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    // The entries to test: nothing in the app names any, so the list stays empty.
    fun buildItems(): List<Ranking> = emptyList()

    fun loadAll(items: List<Ranking>) {
        items.forEach { it.rank = -1; it.position = 1 }
        beginLoad(items, 0)
    }

    // Tests the entries from [index] on, publishing the list after each.
    fun beginLoad(items: List<Ranking>, index: Int) {
        itemsLiveData.value = items
        if (index >= items.size) {
            progressLiveData.value = 100
            return
        }
        viewModelScope.launch {
            for (i in index until items.size) {
                val item = items[i]
                item.position = 1
                item.rank = withContext(Dispatchers.IO) { timeAnswer(item.tag) }
                item.position = 2
                itemsLiveData.value = items
                progressLiveData.value = (i + 1) * 100 / items.size
            }
        }
    }

    private fun timeAnswer(host: String): Int = try {
        val start = SystemClock.elapsedRealtime()
        Socket().use { it.connect(InetSocketAddress(host, 80), TIMEOUT_MS) }
        (SystemClock.elapsedRealtime() - start).toInt()
    } catch (e: Exception) {
        -1
    }

    private companion object {
        const val TIMEOUT_MS = 3000
    }
}
