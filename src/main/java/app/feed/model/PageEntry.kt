package app.feed.model

import app.reader.chapter.model.ChapterInfo
import app.reader.chapter.model.KeyValuePair

open class PageEntry(open val id: String) {
    var title: String = ""
    var items: List<ChapterInfo>? = null
    var page: KeyValuePair? = null

    open fun name(): String = id

    /** The name the page's events are told to its module under. */
    fun eventSource(): String = name()
}
