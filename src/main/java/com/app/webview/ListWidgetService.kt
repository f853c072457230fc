/*
 * Feeds item views to a collection widget from the data held by WidgetProvider. Each
 * onGetViewFactory call returns a new factory. The factory reads the items and a layout state in
 * onCreate and reads them again in onDataSetChanged. getViewAt then fills one ChargeRemoteViews
 * per position from that snapshot. The factory reports a fixed count of eight rows with a single
 * view type, and it uses positions as ids.
 */
package com.app.webview

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.feed.model.PagedItems
import app.log.ext.info
import app.log.format.JsonLogger
import app.reader.chapter.model.ChapterInfo
import app.widget.remote.ChargeRemoteViews
import com.soltano.widget.WidgetProvider
import com.x.q.ksPA
import app.util.crypto.ooOoOooo

/**
 * Service supplying item views for a collection widget.
 * Item views are built from the cached data set.
 */
class ListWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return ListWidgetFactory(this)
    }

    /** Factory providing item views for the widget list. */
    class ListWidgetFactory(private val context: Context) : RemoteViewsFactory {
        /**
         * Stays null until onCreate runs. getViewAt reaches it through a safe call and getOrNull,
         * so a missing list or an out-of-range position passes a null item. For example, with five
         * items, position 6 gives null.
         */
        private var items: List<ChapterInfo>? = null
        private var layoutType = 0

        /**
         * Returns view for item at given index.
         * @return RemoteViews for the position
         */
        override fun getViewAt(position: Int): RemoteViews? {
            val item = items?.getOrNull(position)
            JsonLogger.info(
                ooOoOooo.ooOoOooo(byteArrayOf(), 93),
                ooOoOooo.ooOoOooo(byteArrayOf(), 13) + item
            )
            val view: ChargeRemoteViews = ChargeRemoteViews()
            view.updateItem(position, item, layoutType)
            return view
        }

        override fun onCreate() {
            JsonLogger.info(ksPA.ooOoOooo(byteArrayOf(), 114), ksPA.ooOoOooo(byteArrayOf(), 7))
            val cachePair: PagedItems = WidgetProvider.getInstance()
            // The state is kept and passed to every updateItem call as the layout type.
            layoutType = cachePair.state
            items = cachePair.items
        }

        /**
         * The widget host calls this after a data-changed notification, so re-reading both values
         * lets later getViewAt calls see fresh data.
         */
        override fun onDataSetChanged() {
            JsonLogger.info(ooOoOooo.ooOoOooo(byteArrayOf(), 218), ooOoOooo.ooOoOooo(byteArrayOf(), 33))
            val cachePair: PagedItems = WidgetProvider.getInstance()
            layoutType = cachePair.state
            items = cachePair.items
        }

        override fun onDestroy() {
            JsonLogger.info(ksPA.ooOoOooo(byteArrayOf(), 131), ksPA.ooOoOooo(byteArrayOf(), 215))
        }

        /**
         * The count does not depend on items, so positions 0 through 7 are always requested.
         */
        override fun getCount(): Int {
            return 8
        }

        /** Returns null so the default loading view is used. */
        override fun getLoadingView(): RemoteViews? {
            return null
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        /**
         * The position doubles as the id. Because hasStableIds is false, the host does not keep
         * ids across data changes.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        companion object {
            private val TAG: String = ooOoOooo.ooOoOooo(byteArrayOf(), 103)
        }
    }
}
