/*
 * Forwards every activity lifecycle event to each registered callback in registration order. A
 * lazily created shared instance lets callers use one list for both registration and delivery. The
 * list is a plain unsynchronized mutable list, so it must not be changed from inside a callback
 * during dispatch, because forEach then fails with ConcurrentModificationException.
 */
package app.databinding7

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.x.q.NativeStringDecoder

class ActivityCallbackDispatcher : Application.ActivityLifecycleCallbacks {
    private val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = mutableListOf()

    fun registerCallback(callback: Application.ActivityLifecycleCallbacks) {
        // Duplicates are kept, so a callback added twice receives every event twice.
        callbacks += callback
    }

    fun unregisterCallback(callback: Application.ActivityLifecycleCallbacks) {
        // Removes only the first matching entry, so a callback registered twice still receives
        // events once.
        callbacks.remove(callback)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        callbacks.forEach { it.onActivityDestroyed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        callbacks.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        callbacks.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
    }

    override fun onActivityStarted(activity: Activity) {
        callbacks.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        callbacks.forEach { it.onActivityStopped(activity) }
    }

    companion object {
        /**
         * Created on first access; by lazy synchronizes that first creation by default.
         */
        val instance: ActivityCallbackDispatcher by lazy { ActivityCallbackDispatcher() }
        /**
         * Exposed to Java as a static field and decoded once when the companion initializes.
         */
        @JvmField
        val DECODED_VALUE: String = NativeStringDecoder.decodeString(byteArrayOf(),159)
    }
}
