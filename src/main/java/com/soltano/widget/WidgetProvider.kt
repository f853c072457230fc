/*
 * Handles home-screen widget lifecycle broadcasts and keeps one shared PagedItems cache in the
 * companion object. For one specific action, onReceive refreshes every widget when the cache is
 * empty and then schedules a widget update. onUpdate builds new views for each widget id.
 * onEnabled and onDisabled start and stop the scheduled updates. The companion setters all go
 * through getInstance(), so they change the same cached object that onReceive reads.
 */
package com.soltano.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.clock.worker.UpdateScheduler
import app.feed.model.PagedItems
import app.log.format.JsonLogger
import app.reader.chapter.model.ChapterInfo
import app.text.builder.TextHelper as AppendDecoder
import app.util.crypto.decodeText
import app.widget.remote.WidgetViews
import app.widget.update.WidgetManager
import com.x.q.NativeStringDecoder
import java.util.concurrent.atomic.AtomicReference

/**
 * 小组件原生入口
 */
class WidgetProvider : AppWidgetProvider() {

    /**
     * The superclass call runs first, so the platform still dispatches standard widget actions to
     * onUpdate, onEnabled and the others before the custom action check below.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (context == null) return
        if (intent == null) return
        val action = intent.action ?: return
        JsonLogger.info(
            decodeText(byteArrayOf(), 151),
            AppendDecoder.decodeAppend(byteArrayOf(), 53, StringBuilder(), action)
        )
        // The update is scheduled whenever this action arrives. The state is set to 1 and all
        // widgets are refreshed only when the cached items are null or empty.
        if (action == decodeText(byteArrayOf(), 16)) {
            val items = getInstance().items
            if (items == null || items.isEmpty()) {
                setCount(1)
                WidgetManager.updateAllWidgets()
                WidgetManager.notifyDataChanged()
            }
            UpdateScheduler.instance.scheduleWidgetUpdate(0)
        }
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // This logs before the null guards, so it runs even when the platform passes null
        // arguments.
        JsonLogger.info(NativeStringDecoder.decode(byteArrayOf(), 226), NativeStringDecoder.decode(byteArrayOf(), 113))
        if (context == null) return
        if (appWidgetManager == null) return
        if (appWidgetIds == null) return
        // Each widget id gets its own WidgetViews, filled by updateViews() before it is handed to
        // the manager. An empty id array updates nothing.
        for (appWidgetId in appWidgetIds) {
            val widgetViews = WidgetViews()
            widgetViews.updateViews()
            appWidgetManager.updateAppWidget(appWidgetId, widgetViews)
        }
    }

    /**
     * The platform calls this when the first widget instance is added, which pairs it with
     * onDisabled's cancellation.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        JsonLogger.info(decodeText(byteArrayOf(), 86), decodeText(byteArrayOf(), 145))
        // 启动定时更新
        UpdateScheduler.instance.scheduleAllUpdates()
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        JsonLogger.info(NativeStringDecoder.decode(byteArrayOf(), 110), decodeText(byteArrayOf(), 133))
        // 停止定时更新
        UpdateScheduler.instance.cancelAllUpdates()
    }

    /**
     * This only logs. Scheduled updates stay active until onDisabled runs for the last instance.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        JsonLogger.info(NativeStringDecoder.decode(byteArrayOf(), 223), NativeStringDecoder.decode(byteArrayOf(), 6))
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        JsonLogger.info(NativeStringDecoder.decode(byteArrayOf(), 135), decodeText(byteArrayOf(), 55))
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        JsonLogger.info(decodeText(byteArrayOf(), 196), decodeText(byteArrayOf(), 237))
    }

    companion object Companion {
        /**
         * The reference starts with an instance, so getInstance() normally returns it without
         * building a new one.
         */
        private val cacheRef: AtomicReference<PagedItems> = AtomicReference(PagedItems()) // 共享状态

        fun getInstance(): PagedItems {
            val cached = cacheRef.get()
            if (cached != null) return cached
            val created = PagedItems()
            cacheRef.set(created)
            return created
        }

        fun setEntries(entries: List<ChapterInfo>) {
            getInstance().setItemsLimited(entries)
        }

        /**
         * A null label is stored as an empty title, never as null.
         */
        fun setLabel(label: String?) {
            getInstance().title = label ?: ""
        }

        /**
         * The text becomes the cached title through setLabel.
         */
        fun store(text: String) {
            setLabel(text)
        }

        /**
         * This writes the value into the cached state; onReceive passes 1 when the cache is empty.
         */
        fun setCount(count: Int) {
            getInstance().state = count
        }

        @JvmField
        val tagAction: String = decodeText(byteArrayOf(), 89)

        @JvmField
        val tagSuffix: String = decodeText(byteArrayOf(), 64)

        /**
         * Unlike the two fixed tags above it, this one is a var, so other code can replace it
         * after the companion is initialised.
         */
        @JvmField
        var tagPrefix: String = decodeText(byteArrayOf(), 159)
    }
}
