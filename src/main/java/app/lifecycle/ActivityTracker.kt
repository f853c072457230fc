package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.net.logging.facade.LogFacade
import app.process.ProcessFlags
import app.util.crypto.decodeText
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import com.x.q.NativeStringDecoder

/**
 * Tracks created activities and counts started ones, so that tracked activities
 * can be finished and the move of the app to the background ([inBackground]) detected.
 */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        @JvmStatic
        val instance: ActivityTracker by lazy { ActivityTracker() }
        @JvmField
        val tag = NativeStringDecoder.decodeString(byteArrayOf(), 118)
    }

    /** Set once the last started activity stops; cleared when an activity resumes. */
    var inBackground: Boolean = false

    private var startedCount = 0

    /** Currently tracked activities, weakly held, mapped to their simple class names. */
    private val activityNames = java.util.WeakHashMap<Activity, String>(16)

    /**
     * Finishes tracked activities without a transition animation.
     *
     * When [force] is `false` (default), only activities accepted by [isTrackable] are finished.
     *
     * @param force `true` to finish all tracked activities.
     */
    fun finishAllActivities(force: Boolean = false) {
        val names = activityNames.keys
        LogFacade.getTaggedLogger(NativeStringDecoder.decodeString(byteArrayOf(), 167))
            .error(decodeText(byteArrayOf(), 245) + names.size)
        if (names.isEmpty()) return
        val snapshot = names.toList()
        for (activity in snapshot) {
            val shouldFinish = force || isTrackable(activity)
            if (shouldFinish) {
                LogFacade.getTaggedLogger(decodeText(byteArrayOf(), 222))
                    .debug(decodeText(byteArrayOf(), 219) + activity.javaClass.name)
                activity.finish()
                // 无动画
                activity.overridePendingTransition(0, 0)
            }
        }
        // 条件满足时在当前线程阻塞 500 ms
        if (ProcessFlags.shouldDelayFinish()) {
            LogFacade.getTaggedLogger(NativeStringDecoder.decodeString(byteArrayOf(), 245))
                .error(decodeText(byteArrayOf(), 3))
            try {
                Thread.sleep(500)
            } catch (e: InterruptedException) {
            }
        }
    }

    val isDebugEnabled get() = enabled.value

    private fun isTrackable(activity: Activity): Boolean {
        if (activity !is IBase) return true
        return activity is IOutApp
    }

    private val enabled = lazy {
        ProcessFlags.isEnabled()
    }

    @Volatile
    var finishEnabled: Boolean = true

    /** Whether an activity of exactly the given class is tracked. */
    fun hasActivityOfClass(clazz: Class<*>): Boolean =
        activityNames.keys.firstOrNull { it.javaClass == clazz } != null

    /** Registers this tracker on [application] so that subsequent activities are tracked; a previous registration is removed first. */
    fun register(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    /** Unregisters this tracker from [application]. */
    fun unregister(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    // ─── foreground/background callbacks ─────────────────────────────────

    /**
     * Called when the last started activity stops and the app moves to the background.
     * Currently does nothing.
     */
    private fun onAppBackground() {
    }

    // ─── Application.ActivityLifecycleCallbacks ───────────────────────────

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityNames[activity] = activity.javaClass.simpleName
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityNames.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        if (inBackground) {
            inBackground = false
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (!inBackground && startedCount == 0) {
            inBackground = true
            onAppBackground()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
