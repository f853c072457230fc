package app.ads.runtime.bind

import app.sequence.store.SessionTask

/** Checks that a session's task can still be bound to a show: a task that was released (done) can't. */
class BindChecker private constructor() {

    class Result(private val reason: String) {
        fun isSuccess(): Boolean = reason.isEmpty()

        fun reason(): String = reason
    }

    fun check(task: SessionTask): Result = Result(if (task.isDone()) task.toString() else "")

    companion object {
        private val binder = BindChecker()

        @JvmStatic
        fun binder(): BindChecker = binder
    }
}
