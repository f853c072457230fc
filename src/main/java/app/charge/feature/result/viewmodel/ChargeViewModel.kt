package app.charge.feature.result.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cache.model.CachedPage
import app.cache.model.ChargeOption
import app.charge.ui.base.BaseStateViewModel
import app.clean.viewmodel.CleanViewModel
import app.download.model.ItemDetails
import app.publish.queue.subscriber.Subscriber
import app.scan.source.AllPackagesScanner
import app.scan.source.MediaFileSource
import app.viewmodel.AdStatusHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 结果页视图模型：结果页用基类的状态；清理页的步骤屏读它的总量（字节）并记下页面的事件键。
// 10号页的清理步骤：依次运行扫描来源，按清理列表的分组列出结果，清理选中的项，清掉的量即总量。
class ChargeViewModel : BaseStateViewModel() {

    private val total = MutableLiveData<Long>()

    var label: String = ""
        private set

    fun setLabel(value: String) {
        label = value
    }

    fun getTotal(): LiveData<Long> = total

    fun getTotalCharged(): Long = total.value ?: 0L

    // The scan sources that need no junk database (its tables are hidden text): the user apps, the media store's files.
    private val sources: List<Subscriber> by lazy { listOf(AllPackagesScanner(), MediaFileSource()) }
    private val foundBy = mutableMapOf<String, Subscriber>()
    private val list = CleanViewModel()
    private val progress = MutableLiveData<Int>()
    private val duration = MutableLiveData<Long>()
    private val statusText = MutableLiveData<String>()
    private var entries: List<ItemDetails> = emptyList()

    fun progress(): LiveData<Int> = progress

    fun duration(): LiveData<Long> = duration

    fun statusText(): LiveData<String> = statusText

    fun itemList(): LiveData<List<Any>> = list.items

    fun remainingTime(): LiveData<Long> = list.totalSize

    fun onOptionAction(option: ChargeOption) = list.toggleGroupSelection(option)

    fun onOptionClick(option: ChargeOption) = list.toggleGroupExpanded(option)

    fun onPageClick(page: CachedPage) = list.toggleChild(page)

    // Runs the sources in turn, telling each one's name, the size found so far and the share of sources done.
    fun start() {
        viewModelScope.launch {
            val found = mutableListOf<ItemDetails>()
            var size = 0L
            sources.forEachIndexed { index, source ->
                statusText.value = source.getName()
                withContext(Dispatchers.IO) {
                    source.subscribe { details ->
                        found.add(details)
                        foundBy[details.subtitle] = source
                        size += details.timestamp
                        duration.postValue(size)
                    }
                }
                if (index < sources.size - 1) progress.value = (index + 1) * 100 / sources.size
            }
            list.loadGroups(found)
            progress.value = 100
        }
    }

    // The entries chosen in the list's groups.
    fun loadEntries(): List<ItemDetails> = list.collectSelectedItems()

    fun setEntries(value: List<ItemDetails>) {
        entries = value
    }

    fun selectedEntries(): List<ItemDetails> = entries

    // Cleans the entries one by one, each through the source that found it, telling (count, ENTRY_DONE, entry)
    // after each; the freed size is the total.
    fun execute(callback: (Int?, Int?, AdStatusHelper?) -> Unit) {
        val chosen = entries
        if (chosen.isEmpty()) {
            callback(0, null, null)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            var freed = 0L
            chosen.forEach { details ->
                foundBy[details.subtitle]?.offer(details)
                freed += details.timestamp
                total.postValue(freed)
                callback(chosen.size, ENTRY_DONE, AdStatusHelper(details))
            }
        }
    }

    companion object {
        // The code the clean page counts an entry done by.
        const val ENTRY_DONE = 105
    }
}
