/*
 * Turns FeedPost objects into ChapterInfo entries for one category page and wires each entry's
 * views to open a web page. buildItems copies post fields, attaches a ViewClickBinder as each
 * entry's page observer, then stores the entries and the bundle in the inherited items and page.
 * On a click the binder sends a bind event right away and a start event once the WebViewActivity
 * callback runs.
 */
package app.feed.model

import android.view.View
import app.reader.chapter.model.ChapterInfo
import app.reader.chapter.model.KeyValuePair
import app.reader.chapter.model.ViewBundle
import app.log.format.info
import app.config.store2.AppSettings
import app.dp.init.ModuleDispatcher
import app.download.model.ResultCallback
import app.util.crypto.decodeText
import app.util3.AppContext
import com.app.webview.WebViewActivity

class ItemListBinder(private val category: String) : PageEntry(category) {

    override fun name(): String {
        return category
    }

    inner class ViewClickBinder(val item: ChapterInfo) : ResultCallback<ViewBundle> {

        /**
         * Starts as the app context and is replaced in accept by the anchor view's context, so a
         * click before binding uses the app context.
         */
        private var context = AppContext.context
        private val clickListener = View.OnClickListener {
            WebViewActivity.Starter.start(
                context,
                item.heading ?: "",
                item.hint ?: "",
                1
            ) {
                AppSettings.instance.info(decodeText(byteArrayOf(), 164), decodeText(byteArrayOf(), 92) + it)
                ModuleDispatcher.dispatchStart(eventSource(), context, item)
            }

            ModuleDispatcher.dispatchBind(eventSource(), context, item)
        }

        // Takes the context from the bound view and attaches the click handler to its views
        override fun accept(ctx: ViewBundle) {
            context = ctx.anchor.context
            ctx.primaryViews.forEach { it.setOnClickListener(clickListener) }
        }
    }

    fun buildItems(bundle: KeyValuePair, items: List<FeedPost>) {
        val chapters = ArrayList<ChapterInfo>()
        for (feedItem in items) {
            val info = ChapterInfo()
            info.heading = feedItem.postTitle
            info.description = ""
            info.name = feedItem.source
            info.summary = feedItem.picture
            info.pages = feedItem.tagList

            info.hint = feedItem.userName
            info.key = decodeText(byteArrayOf(), 35)
            info.pageObserver = ViewClickBinder(info)
            info.link = bundle
            // One page when the post has any tag, otherwise zero; an empty tag string gives 0.
            info.pageCount = if ((info.pages?.size ?: 0) > 0) 1 else 0
            chapters.add(info)
        }
        this.items = chapters
        page = bundle
    }
}
