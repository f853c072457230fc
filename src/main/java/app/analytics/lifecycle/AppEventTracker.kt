package app.analytics.lifecycle

import android.content.Context
import app.ads.model.list.TaskState
import app.core.net.api.AnalyticsReporter
import app.reader.chapter.model.ChapterInfo
import app.reader.chapter.model.EventListener2

/**
 * The event tracker SessionManager registers beside LifecycleTracker: it takes a feed's name/value events (the
 * pair and update events, which LifecycleTracker leaves) and reports each as the event of its name; it names no
 * provider, so the sub-channel is LifecycleTracker's.
 */
class AppEventTracker : EventListener2 {
    override fun onCreate() {}
    override fun onSessionReady(context: Context, state: TaskState) {}
    override fun onResume() {}
    override fun onAccountUpdate(context: Context, state: TaskState) {}
    override fun onNotificationOpened(context: Context, state: TaskState) {}
    override fun onAppStart(context: Context, chapter: ChapterInfo) {}
    override fun onSessionEnd(duration: Int, isTimeout: Boolean, isNormal: Boolean) {}
    override fun getProviderName(): String = ""
    override fun onDestroy() {}
    override fun onAppForeground(context: Context, chapter: ChapterInfo) {}
    override fun onAppBackground(type: Int, isOnline: Boolean) {}

    override fun onPair(name: String, value: String) {
        AnalyticsReporter.onEvent(name, mapOf(name to value))
    }

    override fun onUpdate(name: String, value: String) {
        AnalyticsReporter.onEvent(name, mapOf(name to value))
    }
}
