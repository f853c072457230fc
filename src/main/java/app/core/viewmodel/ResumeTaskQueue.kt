package app.core.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Tasks posted for a page (Activity or Fragment): each runs on the main thread once the page is resumed. */
class ResumeTaskQueue(private val owner: LifecycleOwner) : LifecycleEventObserver {

    private val handler = Handler(Looper.getMainLooper())
    private val pending = ArrayDeque<Runnable>()
    private var observing = false

    fun post(task: Runnable) {
        handler.post {
            pending.addLast(task)
            refreshLifecycle()
        }
    }

    /** Runs what waits while the page is resumed; drops it once the page is gone. */
    fun refreshLifecycle() {
        val lifecycle = owner.lifecycle
        if (!observing) {
            observing = true
            lifecycle.addObserver(this)
        }
        val state = lifecycle.currentState
        if (state == Lifecycle.State.DESTROYED) {
            pending.clear()
            return
        }
        while (state.isAtLeast(Lifecycle.State.RESUMED) && pending.isNotEmpty()) {
            pending.removeFirst().run()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        refreshLifecycle()
    }
}
