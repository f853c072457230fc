package app.reader.chapter.model

import android.content.Context
import app.ads.model.list.TaskState

/**
 * A listener ConfigManager keeps under a name; ModuleDispatcher hands the feeds' events to the listeners of a name.
 * Members as the one implementer (LifecycleTracker) writes them; the name/value pair events have no body there.
 */
interface EventListener2 {
    fun onCreate()
    fun onSessionReady(context: Context, state: TaskState)
    fun onResume()
    fun onAccountUpdate(context: Context, state: TaskState)
    fun onNotificationOpened(context: Context, state: TaskState)
    fun onAppStart(context: Context, chapter: ChapterInfo)
    fun onSessionEnd(duration: Int, isTimeout: Boolean, isNormal: Boolean)
    fun getProviderName(): String
    fun onDestroy()
    fun onAppForeground(context: Context, chapter: ChapterInfo)
    fun onAppBackground(type: Int, isOnline: Boolean)
    fun onPair(name: String, value: String) {}
    fun onUpdate(name: String, value: String) {}
}
