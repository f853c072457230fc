/*
 * Holds an optional coroutine Job and a false-initialised flag, sharing one lazily built instance.
 */
package app.lifecycle2

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

class TaskHolder {

    private val atomicBoolean = AtomicBoolean(false)

    var job: Job? = null

    companion object {
        val holderLazy = lazy { TaskHolder() }
    }
}
