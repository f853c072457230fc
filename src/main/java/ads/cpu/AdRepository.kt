package ads.cpu

import app.download.model.Outcome
import app.feed.model.PageEntry
import app.reader.chapter.model.KeyValuePair

/** Content pages served by the ad SDK's content unit: channels, a channel's page and its cache. */
interface AdRepository {
    suspend fun fetchPages(key: Int): Outcome<List<KeyValuePair>>

    suspend fun loadPage(code: String, pageType: Int): Outcome<PageEntry>

    suspend fun fetchPage(code: String, page: KeyValuePair, pageType: Int): Outcome<PageEntry>

    suspend fun getCachedAd(key: KeyValuePair): PageEntry?

    suspend fun cacheAd(ad: PageEntry): Boolean
}
