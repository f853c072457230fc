package app.worker

import android.os.Handler
import java.util.concurrent.locks.ReentrantReadWriteLock

class HandlerRegistry private constructor() {
    val map: HashMap<Any, Any> = HashMap(16)
    val lock = ReentrantReadWriteLock()

    init {
        // Handler bound to the worker thread's looper; the instance is not kept
        Handler(WorkerHolder.workerThread.value.looper)
    }

    companion object {
        var instance: HandlerRegistry? = null
    }
}
