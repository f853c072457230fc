package app.ui.util

import kotlin.coroutines.Continuation

/** Runs a waiter's task once its activity has resumed, handing it the continuation that the task resumes when done. */
class LifecycleResumeTask<T>(
    private val task: (Continuation<Boolean>) -> T,
    private val continuation: Continuation<Boolean>
) : Runnable {
    override fun run() {
        task(continuation)
    }
}
