/*
 * Serves pages and the page list for the active content source, reusing data already held by the
 * shared ContentSyncer and otherwise loading through the ContentSources client. Both reuse checks
 * first require the syncer's page id to equal the client's page id, and detail lookups always go
 * straight to the client.
 */
package app.page.fetch

import app.config3.ConfigManager
import app.reader.chapter.model.KeyValuePair
import app.download.model.Outcome
import app.feed.model.PageEntry
import app.core.page.content.sync.ContentSources
import app.sync.content.ContentSyncer
import app.text.codec.bytes.decode.decodeText

class ContentRepository {
    // A prefetched page is served once when it belongs to the current source and matches the cursor.
    suspend fun getPage(pageId: String, cursor: KeyValuePair?, count: Int): Outcome<PageEntry> {
        val syncer = ContentSyncer.getInstance()
        val sourceClient = ContentSources.getInstance()
        // A null cursor matches here only when the syncer's page title is also null.
        if (syncer.currentPageId == sourceClient.pageId && cursor?.second == syncer.pageTitle) {
            val cachedPage = syncer.currentPage
            if (cachedPage != null) {
                // Clearing before returning makes the cached page single-use, so a repeat call
                // with the same cursor loads from the source.
                syncer.clearCurrentPage()
                return Outcome.success(cachedPage)
            }
        }
        return sourceClient.loadPage(pageId, cursor, count)
    }

    suspend fun loadPageList(maxRetries: Int): Outcome<List<KeyValuePair>> {
        val syncer = ContentSyncer.getInstance()
        val sourceClient = ContentSources.getInstance()
        // The held list is reused only when the requested retry count equals the configured one,
        // and a null or empty list still falls through to a load.
        if (syncer.currentPageId == sourceClient.pageId && maxRetries == ConfigManager.getInstance().maxRetries) {
            val cachedPages = syncer.pages
            if (!cachedPages.isNullOrEmpty()) {
                return Outcome.success(cachedPages)
            }
        }
        return sourceClient.loadPageList(maxRetries)
    }

    suspend fun loadDetail(page: KeyValuePair?): PageEntry? =
        ContentSources.getInstance().loadDetail(page)

    companion object {
        @JvmField
        val ENCODED_PREFIX = byteArrayOf().decodeText(99)
    }

}
