package app.web.lifecycle

import androidx.lifecycle.LifecycleOwner

/** A callback that runs its task queue's work when the owner resumes and cancels it when it pauses. */
abstract class BaseLifecycleTask : LifecycleCallback {

    abstract fun getQueue(): LifecycleTaskQueue?

    abstract fun execute(value: Any?)

    abstract fun cancel(value: Any?)

    override fun onResume(owner: LifecycleOwner) {
        execute(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        cancel(owner)
    }
}
