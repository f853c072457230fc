package app.sync.content

import ads.cpu.loader.CpuAdLoader
import app.download.model.Outcome
import app.feed.model.PageEntry

// The content unit's pages under the name the widget sync and the search list call: CpuAdLoader's two loads.
class PageSource private constructor() {

    private val loader = CpuAdLoader()

    suspend fun load(): Outcome<PageEntry> = loader.loadDefaultAd()

    suspend fun fetchPage(keyWords: String, count: Int): Outcome<PageEntry> = loader.loadAdForScene(keyWords, count)

    companion object {
        private val shared by lazy { PageSource() }

        @JvmStatic
        fun getInstance(): PageSource = shared
    }
}
