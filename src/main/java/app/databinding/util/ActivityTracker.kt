/*
 * Keeps a process-wide record of activities and of one lifecycle owner's visibility. Activity
 * callbacks fill two insertion-ordered sets and a current-activity reference, while the owner
 * callbacks switch the resumed LiveData between true and false. Nothing updates until the object
 * is registered as activity callbacks on the Application and as a lifecycle observer.
 */
package app.databinding.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import java.util.LinkedHashSet

@SuppressLint("StaticFieldLeak")
object ActivityTracker : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    @JvmField
    var currentActivity: Activity? = null
    @JvmField
    val resumedActivities = LinkedHashSet<Activity>()
    @JvmField
    val createdActivities = LinkedHashSet<Activity>()

    @JvmField
    val resumed = MutableLiveData(false)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Uses setValue, so these callbacks must arrive on the main thread; the value stays true
        // through pause and turns false only at stop.
        resumed.value = true
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        resumed.value = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdActivities += activity
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        resumedActivities += activity
    }

    override fun onActivityPaused(activity: Activity) {
        resumedActivities -= activity
    }

    override fun onActivityStopped(activity: Activity) {
        // Example: A resumes, then B resumes (current is B), then A stops; current stays B.
        if(currentActivity == activity) currentActivity = null
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if(currentActivity == activity) currentActivity = null
        createdActivities -= activity
    }
}
