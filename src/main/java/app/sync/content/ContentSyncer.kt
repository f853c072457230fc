package app.sync.content

import app.feed.model.PageEntry
import app.reader.chapter.model.KeyValuePair

/** A page and page list fetched ahead for one content source, served once by the content repository. */
class ContentSyncer {
    var currentPageId: String? = null
    var currentPage: PageEntry? = null
    var pages: List<KeyValuePair>? = null

    /** The channel the prefetched page belongs to. */
    val pageTitle: String? get() = currentPage?.page?.second

    fun clearCurrentPage() {
        currentPage = null
    }

    companion object {
        private val sharedInstance by lazy { ContentSyncer() }

        @JvmStatic
        fun getInstance(): ContentSyncer = sharedInstance
    }
}
