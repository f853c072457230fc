/*
 * Adapts an RxJava Scheduler to Executor: each runnable is scheduled directly, and the returned
 * Disposable is dropped.
 */
package app.util.executor

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor

class SchedulerExecutor(
    private val scheduler: Scheduler
) : Executor {

    override fun execute(runnable: Runnable) {
        scheduler.scheduleDirect(runnable)
    }
}
