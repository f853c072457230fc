/*
 * Tracks the app's activities by receiving every activity lifecycle callback. It keeps sets of
 * created and resumed activities plus the most recently resumed one, then forwards each event to
 * the listeners in callbacks after its own state is updated. Foreground status comes separately
 * from the process lifecycle and is published through a LiveData. register must be called with the
 * Application before any of this state fills, and one shared instance is reached through the
 * companion.
 */
package app.exception

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.net.logging.facade.LogFacade
import app.util.crypto.string.decode.TextDecoder
import com.x.q.NativeStringDecoder

class ActivityTracker private constructor() {
    /**
     * Listeners added here get every activity event after the tracker has updated its own sets, so
     * they can already query the new state.
     */
    val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = mutableListOf()
    /**
     * Holds each activity from onActivityCreated until onActivityDestroyed; ArraySet ignores
     * duplicate adds.
     */
    private val createdActivities = ArraySet<Activity>()
    /**
     * Holds activities between their resume and pause events.
     */
    private val resumedActivities = ArraySet<Activity>()
    /**
     * Starts false, so the app reads as background until the process lifecycle first reports
     * ON_START.
     */
    private val _status = MutableLiveData(false)
    val foreground: LiveData<Boolean> = _status
    /**
     * Renames the generated getter so it does not clash on the JVM with the explicit
     * getCurrentActivity function below.
     */
    @get:JvmName("currentActivityValue")
    var currentActivity: Activity? = null
        private set

    fun currentActivity(): Activity? = currentActivity

    fun getCurrentActivity(): Activity? = currentActivity
    var isDebug = false

    /**
     * 绑定到application
     */
    fun register(application: Application) {
        // Events that happened before this call are not replayed, so activities created earlier
        // never enter the sets.
        application.registerActivityLifecycleCallbacks(ActivityCallbacks())
        // Process-level ON_START and ON_STOP drive the foreground flag, independent of the
        // activity sets.
        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(ProcessObserver())
    }

    /**
     * 获取单例实例
     */
    companion object {
        @JvmField
        val logTag: String = TextDecoder.decodeText(byteArrayOf(), 11)

        @JvmStatic
        fun getInstance(): ActivityTracker = instance

        @get:JvmName("instanceValue")
        private val instance: ActivityTracker by lazy { ActivityTracker() }

        @get:JvmName("instanceLazyValue")
        val instanceLazy: ActivityTracker
            get() = instance

        @JvmStatic
        fun getInstanceLazy(): ActivityTracker = instance
    }

    /**
     * 获取所有已创建的activity列表
     */
    fun getCreatedActivityList(): List<Activity> {
        // Returns a new list, so callers can iterate it while the set itself changes.
        return createdActivities.toList()
    }

    /**
     * 获取所有已resume的activity列表
     */
    fun getResumedActivityList(): List<Activity> {
        return resumedActivities.toList()
    }

    /**
     * 查询状态，当前应用是否在前台
     * 前台这里的意思是：有可见的activity
     * @return 是否在前台
     */
    fun isForeground(): Boolean {
        // Falls back to false if the LiveData holds null.
        return foreground.value ?: false;
    }

    /**
     * 结束其它所有的activity
     */
    fun finishOtherActivities(activity: Activity? = null) {
        // With the default null argument no activity equals it, so every created activity is
        // finished.
        createdActivities.forEach {

            if (activity != it) {
                it.finish()
            }
        }
    }

    /**
     * Each handler updates tracker state first and then forwards the same event to every
     * registered listener in list order.
     */
    inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            if (isDebug)
                LogFacade.errorFormatted(
                    NativeStringDecoder.decode(byteArrayOf(), 124),
                    NativeStringDecoder.decode(byteArrayOf(), 188) +
                            activity
                )
            createdActivities.add(activity)
            callbacks.forEach {
                it.onActivityCreated(activity, bundle)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            if (isDebug)
                LogFacade.errorFormatted(
                    TextDecoder.decodeText(byteArrayOf(), 159),
                    TextDecoder.decodeText(byteArrayOf(), 160) +
                            activity
                )
            callbacks.forEach {
                it.onActivityStarted(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            if (isDebug)
                LogFacade.errorFormatted(
                    NativeStringDecoder.decode(byteArrayOf(), 88),
                    NativeStringDecoder.decode(byteArrayOf(), 199) +
                            activity
                )
            // The last resumed activity becomes current, whatever was current before.
            currentActivity = activity
            resumedActivities.add(activity)
            callbacks.forEach {
                it.onActivityResumed(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            if (isDebug)
                LogFacade.errorFormatted( TextDecoder.decodeText(byteArrayOf(), 239),
                    TextDecoder.decodeText(byteArrayOf(), 44) +
                            activity
                )
            resumedActivities.remove(activity)
            callbacks.forEach {
                it.onActivityPaused(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (isDebug)
                LogFacade.errorFormatted(
                    NativeStringDecoder.decode(byteArrayOf(), 190),
                    NativeStringDecoder.decode(byteArrayOf(), 207) +
                            activity
                )
            // Clears only when the stopping activity is still current: going from A to B, B
            // resumes and becomes current before A stops, so A's stop leaves B in place.
            if (currentActivity == activity) {
                currentActivity = null
            }
            callbacks.forEach {
                it.onActivityStopped(activity)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            if (isDebug)
                LogFacade.errorFormatted(
                    NativeStringDecoder.decode(byteArrayOf(), 153),
                    TextDecoder.decodeText(byteArrayOf(), 66) +
                            activity
                )
            callbacks.forEach {
                it.onActivitySaveInstanceState(activity, outState)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (isDebug)
                LogFacade.errorFormatted(
                    NativeStringDecoder.decode(byteArrayOf(), 248),
                    TextDecoder.decodeText(byteArrayOf(), 203) +
                            activity
                )
            // Same rule as on stop: destroying an activity that is no longer current does not
            // reset the value.
            if (currentActivity == activity) {
                currentActivity = null
            }
            createdActivities.remove(activity)
            callbacks.forEach {
                it.onActivityDestroyed(activity)
            }
        }
    }

    inner class ProcessObserver : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Only ON_START and ON_STOP change the flag; every other process event is ignored.
            if (event == Lifecycle.Event.ON_STOP) {
                onBackground()
            } else if (event == Lifecycle.Event.ON_START) {
                onForeground()
            }
        }

        fun onForeground() {
            if (isDebug)
                LogFacade.errorFormatted( NativeStringDecoder.decode(byteArrayOf(), 127), NativeStringDecoder.decode(byteArrayOf(), 40))
            // LiveData.setValue must run on the main thread, which holds here because process
            // lifecycle events are dispatched there.
            _status.value = true
        }

        fun onBackground() {
            if (isDebug)
                LogFacade.errorFormatted( TextDecoder.decodeText(byteArrayOf(), 224), TextDecoder.decodeText(byteArrayOf(), 188))
            _status.value = false;
        }
    }
}
