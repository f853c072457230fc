package app.core.page.content.sync

import ads.cpu.loader.CpuAdRepository
import app.config3.ConfigManager
import app.download.model.Outcome
import app.feed.model.PageEntry
import app.reader.chapter.model.KeyValuePair

/**
 * The source behind the content pages: the current session's source key and the ad SDK's content unit
 * (CpuAdRepository), whose channels, pages and page cache it serves. A page loaded is kept in that cache,
 * which serves its detail. (The app's own page service, ads.cpu.loader.CachePageRepository, does not compile yet.)
 */
class ContentSources {

    /** The source key of the current session. */
    val pageId: String? get() = ConfigManager.getInstance().currentSession?.key

    private val ads get() = CpuAdRepository.getInstance()

    suspend fun loadPage(pageId: String, cursor: KeyValuePair?, count: Int): Outcome<PageEntry> {
        val outcome = if (cursor == null) ads.loadPage(pageId, count) else ads.fetchPage(pageId, cursor, count)
        outcome.payload?.takeIf { outcome.isOk }?.let { ads.cacheAd(it) }
        return outcome
    }

    suspend fun loadPageList(maxRetries: Int): Outcome<List<KeyValuePair>> = ads.fetchPages(maxRetries)

    suspend fun loadDetail(page: KeyValuePair?): PageEntry? = page?.let { ads.getCachedAd(it) }

    companion object {
        private val sharedInstance by lazy { ContentSources() }

        @JvmStatic
        fun getInstance(): ContentSources = sharedInstance
    }
}
