/*
 * Builds a cleanup list of cached download items grouped by their progress value, and tracks which
 * entries are expanded and selected. loadGroups flattens every detail's options, buckets them by
 * progress into Playlist headers, then splits each bucket by name into CachedPage children that
 * copy the matching ItemDetails. Each toggle changes the shared groups in place and then calls
 * refresh, which rebuilds the flat row list and the selected byte total for observers.
 * cleanSelected gathers the options of the selected children and saves them to the clean store
 * before opening the next page.
 */
package app.clean.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ad2.ItemRegistry
import app.cache.model.CachedPage
import app.cache.model.Playlist
import app.charge.ui.base.BaseStateViewModel
import app.coroutine.queue.ObjectStore
import app.device.ResourceHelper
import app.download.model.DownloadItem2
import app.download.model.ItemDetails
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

//应用缓存页面视图模型，负责缓存选择、联动和清理统计。
class CleanViewModel : BaseStateViewModel() {

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 218)
    }

    /**
     * Flat rows: each Playlist header, followed by its children only while that group is expanded.
     */
    val items = MutableLiveData<List<Any>>()

    private val groups by lazy { mutableListOf<Playlist>() }
    val totalSize = MutableLiveData<Long>()


    //展开或收起分组
    fun toggleGroupExpanded(group: Playlist) {
        // For a group, enabled means expanded, so refresh shows or hides its children.
        group.enabled = !group.enabled
        refresh()
    }

    fun toggleGroupSelection(group: Playlist) {
        // pinned is the group's selected flag, and every child is set to match it, so selecting a
        // header selects all of its entries.
        group.pinned = !group.pinned
        group.items?.forEach {
            it.enabled = group.pinned
        }
        refresh()
    }

    fun toggleChild(child: CachedPage) {
        child.enabled = !child.enabled
        val group = child.loader
        // The header stays selected only while all its children are, and a group with no item list
        // counts as selected.
        group.pinned = group.items?.all { it.enabled } ?: true
        refresh()
    }

    private fun refresh() {
        val list = mutableListOf<Any>()
        var totalSize = 0L
        // Collapsed groups still count their selected children, so folding a group does not change
        // the total.
        groups.forEach { group ->
            list.add(group)
            group.items?.let { children ->
                if (group.enabled) {
                    list.addAll(children)
                }
                children.forEach { child ->
                    if (child.enabled) {
                        // source.timestamp holds the summed downloadedBytes set in loadGroups, so
                        // two options of 100 and 50 bytes add 150.
                        totalSize += child.source.timestamp
                    }
                }
            }
        }
        items.value = list
        this.totalSize.value = totalSize
    }

    //按进度状态汇总缓存项，形成清理页分组数据。
    fun loadGroups(details: List<ItemDetails>?) {
        groups.clear()
        // groups is cleared first, so null or empty input leaves no groups and skips refresh,
        // which leaves the previous rows in items.
        if (details.isNullOrEmpty()) return
        val list = mutableListOf<DownloadItem2>().apply {
            details.forEach { detail ->
                detail.options?.let { addAll(it) }
            }
        }
        val map = list.groupBy { it.progress }
        map.forEach { (state, list) ->
            val group = Playlist(labelFor(state), sumSize(list), enabled = false, pinned = true)
            val children = mutableListOf<CachedPage>()
            // Option names are matched against a detail's subtitle to find the detail that each
            // child copies.
            list.groupBy { it.name }.forEach { (name, options) ->
                val child = copyGroup(name, details)?.apply {
                    // The copied detail keeps only the options from this progress bucket.
                    this.options = options as MutableList<DownloadItem2>
                    timestamp = sumSize(options)
                }
                // Names with no matching subtitle produce no child.
                if (child != null) {
                    children.add(CachedPage(true, child, group))
                }
            }
            group.items = children
            groups.add(group)
        }
        refresh()
    }

    fun sumSize(list: List<DownloadItem2>): Long = list.sumOf { it.downloadedBytes }


    fun cleanSelected(context: Context) {
        val options = mutableListOf<DownloadItem2>().apply {
            collectSelectedItems().forEach { item ->
                item.options?.let { addAll(it) }
            }
        }
        if (options.isNotEmpty()) {
            ObjectStore.CleanStore.instance.save(decodeText(byteArrayOf(), 210), options)
            ItemRegistry.instance.openPage(context, 10)
        }
        // Loading is set on every call, even when nothing is selected.
        loading.value = true
    }

    //采集各分组中已选中的缓存项。
    fun collectSelectedItems(): List<ItemDetails> {
        return mutableListOf<ItemDetails>().apply {
            groups.forEach { group ->
                val children = group.items ?: return@forEach
                children.forEach { child ->
                    if (child.enabled) {
                        add(child.source)
                    }
                }
            }
        }
    }

    /**
     * Progress values 1 to 4 have their own labels, and any other value gets the fallback label.
     */
    private fun labelFor(status: Int) = when (status) {
        1 -> ResourceHelper.getString7(R.string.aa_)
        2 -> ResourceHelper.getString7(R.string.jl3)
        3 -> ResourceHelper.getString7(R.string.svz)
        4 -> ResourceHelper.getString7(R.string.qgq)
        else -> ResourceHelper.getString7(R.string.b72)
    }

    /**
     * Returns a new ItemDetails for the first detail whose subtitle equals name, so reassigning
     * its options leaves the source detail unchanged.
     */
    private fun copyGroup(name: String, details: List<ItemDetails>?): ItemDetails? {
        details?.forEach { detail ->
            if (name == detail.subtitle) {
                return ItemDetails(
                    detail.badgeCount,
                    detail.title,
                    detail.subtitle,
                    detail.icon,
                    detail.timestamp,
                    detail.style,
                    mutableListOf<DownloadItem2>().apply {
                        // The matched detail must have non-null options, or this throws.
                        addAll(detail.options!!)
                    }
                )
            }
        }
        return null
    }
}
