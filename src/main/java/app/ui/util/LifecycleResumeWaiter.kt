/*
 * Wraps a callback that receives a Boolean continuation as a suspending queue task. run() finds or
 * attaches a LifecycleTaskQueue on the activity and adds the callback, with a one-shot
 * continuation, to that queue's pending list. It drains the list at once only if the activity is
 * at least resumed, and the coroutine stays suspended until that continuation is resumed.
 */
package app.ui.util

import androidx.lifecycle.Lifecycle
import app.databinding.util.TaskQueue
import app.ui.base2.BaseActivity
import app.web.lifecycle.BaseLifecycleTask
import app.web.lifecycle.LifecycleAction
import app.web.lifecycle.LifecycleTaskQueue
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class LifecycleResumeWaiter<T>(
    val viewModel: BaseActivity<*, *>,
    val task: (Continuation<Boolean>) -> T
) : TaskQueue.Task() {

    // Suspends until the queued task resumes the continuation.
    override suspend fun run(): Boolean = suspendCoroutine { cont ->
        val once = TaskQueue.OnceContinuation(cont)
        val activity = viewModel
        var taskQueue: LifecycleTaskQueue
        // Reuse the queue already attached to the activity, or attach a new one.
        do {
            val existing = activity.callbackRef.get() as? BaseLifecycleTask
            if (existing != null) {
                taskQueue = existing.getQueue() as LifecycleTaskQueue
                break
            }
            taskQueue = LifecycleTaskQueue(activity)
            // compareAndSet installs the new action only while callbackRef is still null;
            // otherwise the loop reads callbackRef again.
            val action = LifecycleAction(taskQueue)
        } while (!activity.callbackRef.compareAndSet(null, action))

        val resumeTask = LifecycleResumeTask(task, once)
        synchronized(taskQueue.pendingTasks) {
            taskQueue.pendingTasks.add(resumeTask)
        }
        if (taskQueue.lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            taskQueue.drainTasks()
        }
    }
}
