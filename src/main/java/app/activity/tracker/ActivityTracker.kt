/*
 * Keeps an app-wide record of live activities, the most recently resumed activity and whether the
 * whole process is in the foreground. The single instance must have register called with the
 * Application before it sees any events. ActivityCallbacks then updates the activity sets and
 * forwards each lifecycle event to the listeners in callbacks, while ForegroundObserver feeds the
 * foreground LiveData from ProcessLifecycleOwner. All of this state is shared by the one instance
 * returned from the companion.
 */
package app.activity.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.activity.tracker.util.TrackerLogger
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class ActivityTracker private constructor() {

    /**
     * Set on resume and cleared on stop or destroy only when the stopped activity is still the
     * current one. If B resumes before A stops, A's stop leaves B as current.
     */
    var currentActivity: Activity? = null
        private set

    /**
     * Listeners that receive every event after the tracker has updated its own sets. getCallbacks
     * exposes this list as a read-only List view, not a copy.
     */
    private val callbacks = ArrayList<Application.ActivityLifecycleCallbacks>()
    fun getCallbacks(): List<Application.ActivityLifecycleCallbacks> = callbacks

    private val activities = ArraySet<Activity>()
    private val resumedActivities = ArraySet<Activity>()

    /**
     * Each read builds a new list, so callers get a snapshot that later lifecycle events will not
     * change.
     */
    val resumedActivityList: List<Activity> get() = resumedActivities.toList()
    val createdActivityList: List<Activity> get() = activities.toList()

    /**
     * Calls finish on every created activity except keep. With the default null, every tracked
     * activity is finished.
     */
    fun finishOtherActivities(keep: Activity? = null) {
        for (activity in activities) {
            if (keep != activity) activity.finish()
        }
    }

    /**
     * Bookkeeping comes before forwarding in each event, so listeners that query the tracker
     * already see the updated state.
     */
    inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            TrackerLogger.instance.info(
                app.util.crypto.decodeText(byteArrayOf(), 50),
                decodeText(byteArrayOf(), 220) + activity
            )

            activities.add(activity)
            callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
        }

        override fun onActivityStarted(activity: Activity) {
            TrackerLogger.instance.info(
                decodeText(byteArrayOf(), 100),
                app.util.crypto.decodeText(byteArrayOf(), 66) + activity
            )
            callbacks.forEach { it.onActivityStarted(activity) }
        }

        override fun onActivityResumed(activity: Activity) {
            TrackerLogger.instance.info(NativeStringDecoder.decodeString(byteArrayOf(), 197),
                NativeStringDecoder.decodeString(byteArrayOf(), 206) + activity)
            currentActivity = activity
            // An activity stays in the resumed set while paused and leaves it only on stop. The
            // set therefore holds started, visible activities rather than strictly resumed ones.
            resumedActivities.add(activity)
            callbacks.forEach { it.onActivityResumed(activity) }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            TrackerLogger.instance.info(NativeStringDecoder.decodeString(byteArrayOf(), 154),
                NativeStringDecoder.decodeString(byteArrayOf(), 143) + activity)
            callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
        }

        override fun onActivityPaused(activity: Activity) {
            TrackerLogger.instance.info(
                app.util.crypto.decodeText(byteArrayOf(), 5),
                app.util.crypto.decodeText(byteArrayOf(), 13) + activity
            )
            callbacks.forEach { it.onActivityPaused(activity) }
        }

        override fun onActivityStopped(activity: Activity) {
            TrackerLogger.instance.info(
                decodeText(byteArrayOf(), 176),
                app.util.crypto.decodeText(byteArrayOf(), 155) + activity
            )

            if (currentActivity == activity) {
                currentActivity = null
            }

            resumedActivities.remove(activity)
            callbacks.forEach { it.onActivityStopped(activity) }
        }

        override fun onActivityDestroyed(activity: Activity) {
            TrackerLogger.instance.info(
                decodeText(byteArrayOf(), 85),
                NativeStringDecoder.decodeString(byteArrayOf(), 162) + activity
            )

            if (currentActivity == activity) {
                currentActivity = null
            }

            activities.remove(activity)
            callbacks.forEach { it.onActivityDestroyed(activity) }
        }
    }

    /**
     * Uses the process-wide lifecycle, so ON_STOP arrives only when no activity of the app is
     * started, not on each activity switch.
     */
    inner class ForegroundObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            TrackerLogger.instance.info(
                decodeText(byteArrayOf(), 193),
                decodeText(byteArrayOf(), 174)
            )
            _foreground.value = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            TrackerLogger.instance.info(
                decodeText(byteArrayOf(), 114),
                decodeText(byteArrayOf(), 30)
            )
            _foreground.value = false
        }
    }

    /**
     * Starts as false, so isInForeground reports false until the first process ON_START.
     */
    private val _foreground = MutableLiveData(false)
    val foreground: LiveData<Boolean> = _foreground
    fun isInForeground(): Boolean = foreground.value == true

    /**
     * Each call adds a new callbacks object and a new observer. A second call would make every
     * event update the sets twice and reach the listeners twice.
     */
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityCallbacks())
        ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver())
    }

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 114)
        /**
         * lazy gives thread-safe one-time creation, so getInstance and getInstanceLazy both return
         * the same object.
         */
        private val INSTANCE = lazy { ActivityTracker() }

        @JvmStatic
        fun getInstance() = INSTANCE.value

        @JvmStatic
        fun getInstanceLazy() = INSTANCE.value
    }
}
