/*
 * Fetches a page from the shared PageSource and logs whether it succeeded, returning the result
 * unchanged.
 */
package app.page.fetch

import app.download.model.Outcome
import app.dp.init.Logger2
import app.feed.model.PageEntry
import app.sync.content.PageSource
import com.x.q.NativeStringDecoder

class ResultFetcher {
    suspend fun fetch(pageId: String, cursor: Int): Outcome<PageEntry> {
        val result = PageSource.getInstance().fetchPage(pageId, cursor)
        // The log call receives only the success flag, not the page itself.
        Logger2.log(3, result.isOk)
        return result
    }

    companion object {
        @JvmField
        val ENCODED_LABEL = NativeStringDecoder.decodeString(byteArrayOf(), 9)
    }
}
