/*
 * Refreshes, queries and pin-requests the widgets of WidgetProvider through AppWidgetManager.
 * Every public method does work only on API 26 and above and returns false otherwise.
 * updateAllWidgets rebuilds full views for every placed widget. notifyDataChanged only asks each
 * widget's list to reload. requestPinWidget asks the launcher to add a new widget.
 */
package app.widget.update

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import app.log.format.JsonLogger.Companion.info
import app.log.format.JsonLogger
import app.util3.AppContext
import app.widget.remote.WidgetViews
import app.util.text.crypto.decoder.decodeText
import com.x.q.NativeStringDecoder
import com.soltano.widget.WidgetProvider
import com.huandg.charge.R

/**
 * 小部件管理器
 */
object WidgetManager {

    @JvmField
    val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 243)

    /**
     * getSystemService by class exists from API 23. Every caller checks for API 26 first, so this
     * requirement holds.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getAppWidgetManager(context: Context): AppWidgetManager {
        return context.getSystemService(AppWidgetManager::class.java)
    }

    /**
     * Returns false for a null or empty id array, and also when the lookup throws.
     */
    private fun hasWidgetInstances(
        appWidgetManager: AppWidgetManager,
        provider: ComponentName
    ): Boolean {
        try {
            val widgetIds = appWidgetManager.getAppWidgetIds(provider)
            return widgetIds != null && widgetIds.isNotEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * The result is true whenever no exception occurs, including when no widgets are placed. Each
     * widget gets its own freshly built WidgetViews, all with identical content.
     */
    fun updateAllWidgets(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val appWidgetManager = getAppWidgetManager(AppContext.context)
                val provider = ComponentName(AppContext.context, WidgetProvider::class.java)
                val widgetIds = appWidgetManager.getAppWidgetIds(provider)

                widgetIds?.forEach { widgetId ->
                    val views = WidgetViews()
                    views.updateViews()
                    appWidgetManager.updateAppWidget(widgetId, views)
                }

                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Only the list view is marked stale. Texts and click actions keep whatever the last
     * updateAllWidgets set.
     */
    fun notifyDataChanged(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val appWidgetManager = getAppWidgetManager(AppContext.context)
                val provider = ComponentName(AppContext.context, WidgetProvider::class.java)
                val widgetIds = appWidgetManager.getAppWidgetIds(provider)

                widgetIds?.forEach { widgetId ->
                    appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.ora)
                }

                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Unlike the update methods, this has no try block, so exceptions from the manager propagate
     * to the caller.
     */
    fun requestPinWidget(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager = getAppWidgetManager(context)
            val provider = ComponentName(context, WidgetProvider::class.java)

            // The callback is an immutable broadcast of an empty intent, and FLAG_CANCEL_CURRENT
            // drops any earlier one. It is built only when the launcher supports pinning, so null
            // means unsupported.
            val pinnedWidgetCallbackIntent:PendingIntent? = if (appWidgetManager.isRequestPinAppWidgetSupported) {
                 PendingIntent.getBroadcast(
                    context,
                    0,
                    Intent(),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else null
            if (pinnedWidgetCallbackIntent == null) {
                JsonLogger.info(
                    NativeStringDecoder.decodeString(byteArrayOf(), 168),
                    NativeStringDecoder.decodeString(byteArrayOf(), 236)
                )
                return false
            }
            // The result says whether the launcher accepted the request, not whether the user
            // placed the widget.
            val success = appWidgetManager.requestPinAppWidget(provider, null, pinnedWidgetCallbackIntent)
            JsonLogger.info(
                NativeStringDecoder.decodeString(byteArrayOf(), 173),
                decodeText(byteArrayOf(), 11) + success
            )
            return success
        }
        return false
    }

    fun hasWidgets(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager = getAppWidgetManager(context)
            val provider = ComponentName(context, WidgetProvider::class.java)
            return hasWidgetInstances(appWidgetManager, provider)
        }
        return false
    }
}
