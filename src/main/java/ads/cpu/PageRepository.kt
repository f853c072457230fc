package ads.cpu

import app.reader.chapter.model.KeyValuePair
import app.download.model.Outcome
import app.feed.model.PageEntry

/** Content pages: the channel list, a channel's page (fresh or cached) and the page cache. */
interface PageRepository {
    suspend fun saveEntry(entry: PageEntry): Boolean

    suspend fun fetchPages(blockIndex: Int): Outcome<List<KeyValuePair>>

    suspend fun fetchPage(sourceId: String, blockIndex: Int): Outcome<PageEntry>

    suspend fun loadCache(key: KeyValuePair): PageEntry?

    suspend fun fetchPageFresh(token: String, page: KeyValuePair, blockIndex: Int): Outcome<PageEntry>
}
