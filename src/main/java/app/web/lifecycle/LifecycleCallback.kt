package app.web.lifecycle

import androidx.lifecycle.LifecycleOwner

/** What a base activity or fragment tells the callback it holds when it resumes and pauses. */
interface LifecycleCallback {
    fun onResume(owner: LifecycleOwner)

    fun onPause(owner: LifecycleOwner)
}
