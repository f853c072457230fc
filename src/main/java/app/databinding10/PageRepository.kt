/*
 * Routes page queries and deletions to four media helpers and merges their results into lists.
 * Callers share one instance from getInstance. removePage picks a helper by the item's path
 * prefix, getAllPages combines two loaders, and every other call passes straight to one helper.
 */
package app.databinding10

import android.content.Context
import app.charge.ui.model.MediaItem
import app.charge.ui.model.ResourceRecord
import com.x.q.NativeStringDecoder

class PageRepository {

    companion object {
        /**
         * Built on the first getInstance call without locking, then reused for every later call.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.NONE) { PageRepository() }
        fun getInstance(): PageRepository = instanceLazy.value

        @JvmField
        val prefsName: String = NativeStringDecoder.decode(byteArrayOf(), 96)
    }

    // Multi store implementations
    private var pageStore: app.media.picker.MediaStoreHelper = app.media.picker.MediaStoreHelper()
    private var diskStore: app.media.picker.VideoMediaStore = app.media.picker.VideoMediaStore()
    private var memoryStore: app.media.picker.ImageMediaLoader = app.media.picker.ImageMediaLoader()
    private var networkStore: app.media.picker.VideoMediaLoader = app.media.picker.VideoMediaLoader()

    fun queryPages(context: Context, path: String): List<MediaItem> {
        return pageStore.queryByPath(context, path)
    }

    suspend fun removePage(context: Context, item: MediaItem): Int {
        return when {
            // This prefix is checked first, so an item with both prefixes goes to pageStore. An
            // item with neither prefix deletes nothing and returns 0.
            item.hasSecondaryPathPrefix() -> pageStore.deleteFile(context, item, null)
            item.hasPathPrefix() -> diskStore.deleteVideo(context, item, null)
            else -> 0
        }
    }

    suspend fun getAllPages(context: Context): List<ResourceRecord> {
        val memoryItems = memoryStore.queryItems(context)
        val networkItems = networkStore.loadVideos(context)
        // Memory results come before network results. A null list adds nothing and null network
        // entries are dropped, so two empty sources give an empty list.
        val mergedList = ArrayList<ResourceRecord>()
        memoryItems?.let { mergedList.addAll(it) }
        networkItems?.let { mergedList.addAll(it.filterNotNull()) }
        return mergedList
    }

    /**
     * With the defaults, this asks for page 1 with the largest possible page size.
     */
    fun queryPagesPaged(context: Context, query: String = "", page: Int = 1, pageSize: Int = Int.MAX_VALUE): List<MediaItem> {
        return pageStore.queryFiles(context, query, page, pageSize)
    }

    suspend fun fetchPages(context: Context, query: String = "", page: Int = 1, pageSize: Int = 24): List<MediaItem> {
        return diskStore.queryVideos(context, query, page, pageSize)
    }
}
