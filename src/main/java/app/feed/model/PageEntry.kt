package app.feed.model

import app.reader.chapter.model.ChapterInfo
import app.reader.chapter.model.KeyValuePair

open class PageEntry(open val id: String) {
    var title: String = ""
    var items: List<ChapterInfo>? = null
    var page: KeyValuePair? = null

    /** The name the page's feed goes by: its listeners' key (ModuleDispatcher) and its items' origin. */
    open fun name(): String = id

    fun eventSource(): String = name()

    fun origin(): String = name()
}
