/*
 * Starts coroutines on one shared main-thread scope created on first use; each block runs inside
 * runCatching, so a failure is printed and, in the second variant, also handed to a callback.
 */
package app.util3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Suppress("unused")
object CoroutineLauncher {
    private val scope by lazy { MainScope() }

    fun <T> launch(block: suspend () -> T) = scope.launch {
        runCatching { block() }.onFailure { it.printStackTrace() }
    }

    fun <T> launchCatching(
        block: suspend () -> T,
        onError: (Throwable) -> Unit,
    ) = scope.launch {
        runCatching { block() }
            .onFailure {
                it.printStackTrace()
                onError(it)
            }
    }
}
