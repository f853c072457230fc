package app.analytics.lifecycle

import android.content.Context
import app.core.net.api.AnalyticsReporter
import app.core.net.api.AppSdk
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The content events' session (LifecycleTracker's): [getSegment] is a part of the app's channel (the content
 * feed's sub-channel is its second), and [checkAndTrack] hands the channel's code to the reporter once a process,
 * on the feed's first start.
 */
object SessionTracker {

    private val tracked = AtomicBoolean(false)

    fun getSegment(index: Int): String = AppSdk.getChannel().split('_').getOrElse(index) { "" }

    fun checkAndTrack(context: Context) {
        if (tracked.compareAndSet(false, true)) {
            AnalyticsReporter.setChannelCode(getSegment(1).toIntOrNull() ?: 0)
        }
    }
}
