package app.util.device.info.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The event SDK's background executor: one thread, for work off its handler threads. */
object ExecutorHolder {
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
}
