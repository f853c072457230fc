package app.ui.sort.setup

import ad.lifecycle.emitShuffled
import ad.lifecycle.loadInstalledApps
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads.model.AdRequest
import app.core.viewmodel.AppContextHolder
import app.databinding.layout.viewmodel.BaseViewModel
import app.tab.model.TabEntry
import app.ui.cache.ItemRegistry
import app.ui.callback.action.AdProvider
import app.util.action.TripleAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The reward pages' shared state, kept by their activity: the slot being run, its steps' progress and the ad types that have a stage left. */
class ProgressViewModel : BaseViewModel() {
    var dataSource: AdProvider? = null
    val stages = HashSet<Int>()
    val indexFlow = MutableSharedFlow<Int>()
    val itemFlow = MutableSharedFlow<TabEntry>()
    val progressLiveData = MutableLiveData<Pair<Int, Boolean>>()

    // Publishes the installed apps: listed on the first call, handed out again in random order after.
    fun loadItems() {
        viewModelScope.launch {
            if (ItemRegistry.items.isEmpty()) {
                withContext(Dispatchers.IO) {
                    loadInstalledApps(AppContextHolder.getApplicationContext(), true) { itemFlow.emit(it) }
                }
            } else {
                emitShuffled { itemFlow.emit(it) }
            }
        }
    }

    // Counts from 0 to 100 percent over [duration] ms; the last value is marked done.
    fun animateProgress(duration: Long) {
        viewModelScope.launch {
            for (percent in 0..100) {
                progressLiveData.value = Pair(percent, percent == 100)
                if (percent < 100) delay(duration / 100)
            }
        }
    }

    // Runs the slot's requests in order; after each one it is marked done, its index is published and the listener told.
    fun processItems(items: List<Any>, listener: TripleAction<List<*>, Int, Any?>) {
        viewModelScope.launch {
            items.forEachIndexed { index, item ->
                val request = item as AdRequest
                request.loader()
                request.attempts++
                indexFlow.emit(index)
                listener.accept(items, index, item)
            }
        }
    }

    fun resetState() {
        stages.clear()
    }
}
