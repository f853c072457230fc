/*
 * Builds the home-screen widget's views from one layout and fills them on demand. updateViews
 * writes today's day, weekday and date, a title read from WidgetProvider's shared instance, three
 * click actions, and a list bound to ListWidgetService. Each call reads fresh state, so a caller
 * creates an instance, calls updateViews, then hands it to AppWidgetManager. Weekday names are
 * read once per process.
 */
package app.widget.remote

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.util3.AppContext
import app.dp.init.DpSdkInitializer
import app.util.text.crypto.decoder.decodeText
import com.app.webview.ListWidgetService
import com.app.webview.WebViewActivity
import com.zenvavex.FragmentHostActivity
import com.x.q.NativeStringDecoder
import com.soltano.editor.InputActivity
import com.soltano.widget.WidgetProvider
import com.huandg.charge.R
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 小部件视图构建器
 */
class WidgetViews : RemoteViews(AppContext.context.packageName, R.layout.ms4) {

    /**
     * Each step writes to different view ids, so their order does not matter, but all three must
     * run before the views are pushed, or the widget shows empty fields and dead taps.
     */
    fun updateViews() {
        bindDateViews()
        bindContentViews()
        bindRemoteAdapter()
    }

    private fun bindDateViews() {
        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so a Monday gives 2 and
        // weekdayNames[1].
        val today = calendar.get(Calendar.DAY_OF_WEEK)

        // Both formatters read the same calendar instant, so the day and date fields cannot
        // disagree across midnight.
        val dayFormat = SimpleDateFormat(decodeText(byteArrayOf(), 190), Locale.getDefault())
        val dateFormat = SimpleDateFormat(decodeText(byteArrayOf(), 110), Locale.getDefault())

        setTextViewText(R.id.d78, dayFormat.format(calendar.time))
        // DAY_OF_WEEK starts at 1
        setTextViewText(R.id.x8j, weekdayNames[today - 1])
        setTextViewText(R.id.f9m, dateFormat.format(calendar.time))
    }

    private fun bindContentViews() {
        val cache = WidgetProvider.getInstance()
        // An empty title falls back to a fixed prefix plus the subtitle, so the title field is
        // never just blank.
        val title = cache.title.takeIf { it.isNotEmpty() } ?: (decodeText(byteArrayOf(), 83) + cache.subtitle)
        setTextViewText(R.id.b_, title)

        // Request codes 0 to 3 keep the four PendingIntents apart, and FLAG_UPDATE_CURRENT
        // replaces the extras of an existing match, so taps carry the title from the latest
        // update.
        var pendingIntent = PendingIntent.getActivity(
            AppContext.context,
            0,
            Intent(AppContext.context, InputActivity::class.java).apply {
                putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 217), cache.title)
            },
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        setOnClickPendingIntent(R.id.b_, pendingIntent)

        // A non-empty title opens the web view with that title and a path built from it. Otherwise
        // the host activity opens with the subtitle.
        val intent = if (cache.title.isNotEmpty()) {
            Intent(AppContext.context, WebViewActivity::class.java).apply {
                putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 87), cache.title)
                putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 2), DpSdkInitializer.buildSdkPath(cache.title))
                putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 244), 2)
            }
        } else {
            Intent(AppContext.context, FragmentHostActivity::class.java).apply {
                putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 178), cache.subtitle)
            }
        }
        setOnClickPendingIntent(
            R.id.x84,
            PendingIntent.getActivity(
                AppContext.context,
                1,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // This tap sends a broadcast with a set action to WidgetProvider, not to an activity.
        setOnClickPendingIntent(
            R.id.qjr,
            PendingIntent.getBroadcast(
                AppContext.context,
                2,
                Intent(AppContext.context, WidgetProvider::class.java).setAction(NativeStringDecoder.decodeString(byteArrayOf(), 95)),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    private fun bindRemoteAdapter() {
        val adapter = Intent(AppContext.context, ListWidgetService::class.java)
            .apply { data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME)) }
        setRemoteAdapter(R.id.ora, adapter)

        // This is the click template for list rows. Any fill-in intent a row sets is merged into
        // it, and the extra carries the list's view id.
        val template = Intent(AppContext.context, FragmentHostActivity::class.java).apply {
            putExtra(
                decodeText(byteArrayOf(), 40),
                R.id.ora
            )
        }
        setPendingIntentTemplate(
            R.id.ora,
            PendingIntent.getActivity(
                AppContext.context,
                3,
                template,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    /**
     * DateFormatSymbols.weekdays has an unused first element, and drop(1) removes it. The names
     * use the default locale at class load and do not follow a later locale change.
     */
    companion object {
        // the system's names of the week's days, Sunday first (DAY_OF_WEEK - 1)
        private val weekdayNames = ArrayList(DateFormatSymbols.getInstance().weekdays.drop(1))

        /**
         * Returns the shared list itself, not a copy.
         */
        fun getWeekdayNames(): List<String> = weekdayNames
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 61)
    }
}
