/*
 * Runs queued suspend tasks one at a time in FIFO order until the queue is empty or a task returns
 * false, then reports the outcome through onSuccess or onFailure. The running flag makes a drain
 * that overlaps an active one return at once.
 */
package app.databinding.util

import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class TaskQueue {
	abstract class Task {
		abstract suspend fun run(): Boolean
	}

	/**
	 * Passes only the first resumeWith on to the delegate and drops any later ones, so a callback
	 * that fires twice resumes the coroutine only once.
	 */
	class OnceContinuation(
		private val delegate: Continuation<Boolean>,
	) : Continuation<Boolean> {
		private val resumed = AtomicBoolean(false)
		override val context: CoroutineContext get() = delegate.context
		override fun resumeWith(result: Result<Boolean>) {
			if (resumed.compareAndSet(false, true)) {
				delegate.resumeWith(result)
			}
		}
	}

	companion object {

	}

	var onSuccess: Runnable? = null

	var onFailure: Runnable? = null

	private val tasks = LinkedList<Task>()
	private val running = AtomicBoolean(false)

	suspend fun drain() {
		// An overlapping call runs no tasks and no callbacks. Anything enqueued before the active
		// loop polls an empty queue is run by that loop.
		if (!running.compareAndSet(false, true)) return
		var hasError = false
		while (true) {
			// poll() returns null once the queue is empty, which ends the run
			val task = try {
				tasks.poll() ?: break
			} catch (e: Exception) {
				hasError = true
				break
			}
			// With tasks A, B and C, where B returns false, A and B run, C stays queued, and
			// onFailure fires.
			if (!task.run()) {
				hasError = true
				break
			}
		}
		// The flag is cleared before the callbacks run, so a drain started from a callback is not
		// refused.
		running.set(false)
		if (hasError) {
			onFailure?.run()
		} else {
			onSuccess?.run()
		}
	}

	fun enqueue(task: Task) {
		tasks.offer(task)
	}

}
