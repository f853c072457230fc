/*
 * Queues Runnables and runs them when the owner resumes. Construction binds a forwarding observer
 * whose listener's onResume calls drainTasks, and LifecycleAction can rebind and drain when the
 * owner's Lifecycle changes. pendingTasks is guarded by its own monitor, while running stops
 * drains from overlapping.
 */
package app.web.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

class LifecycleTaskQueue(val lifecycleOwner: LifecycleOwner) {

    val pendingTasks = LinkedList<Runnable>()

    val running = AtomicBoolean(false)

    inner class LifecycleListener : LifecycleCallbacks {
        var lifecycleRef: WeakReference<Lifecycle>? = null

        override fun onResume(owner: LifecycleOwner) {
            drainTasks()
        }

    }

    /**
     * Must stay declared above the init block, since initializers run in order and bindLifecycle
     * reads this listener.
     */
    val lifecycleListener = LifecycleListener()

    init {
        bindLifecycle(lifecycleOwner)
    }

    // 依次取出并执行排队的任务，同一时间只允许一次执行
    fun drainTasks() {
        // A call made during an active drain returns at once; the active drain keeps polling until
        // it sees an empty list.
        if (!running.compareAndSet(false, true)) {
            return
        }

        if (synchronized(pendingTasks) { pendingTasks.isNotEmpty() }) {
            do {
                val task = try {
                    synchronized(pendingTasks) {
                        pendingTasks.poll()
                    }
                } catch (e: Exception) {
                    null
                }
                // Each task runs outside the lock, so it may queue further tasks, which this same
                // loop then picks up.
                task?.run()
            } while (task != null)
        }

        running.compareAndSet(true, false)
    }

    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(ForwardingLifecycleObserver(lifecycleListener))
        lifecycleListener.lifecycleRef = WeakReference(lifecycle)
    }
}
