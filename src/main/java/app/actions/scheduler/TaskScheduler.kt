package app.actions.scheduler

import app.actions.ActionHandler
import app.actions.dispatch.ActionLauncher
import app.actions.dispatch.SourceActionFactory
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * 后台动作队列: 按提交顺序逐个执行
 */
class TaskScheduler(private val executor: Executor = Executors.newSingleThreadExecutor()) {

    fun submit(handler: ActionHandler) {
        executor.execute { handler.perform() }
    }

    fun dispatch(launcher: ActionLauncher) = submit(launcher.createAction())

    fun schedule(factory: SourceActionFactory) = submit(factory.createAction())

    companion object {
        private val shared by lazy { TaskScheduler() }

        @JvmStatic
        fun getInstance(): TaskScheduler = shared

        @JvmStatic
        fun instance(): TaskScheduler = shared
    }
}
