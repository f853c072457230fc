/*
 * Starts a block in the ViewModel's viewModelScope, so it is cancelled when the ViewModel is
 * cleared, and catches any Throwable with runCatching, printing its stack trace; launchSafely also
 * hands that Throwable to onError.
 */
package app.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLauncher {
    @JvmStatic
    inline fun <T> launchSafely(
        viewModel: ViewModel,
        crossinline action: suspend () -> T,
        crossinline onError: (Throwable) -> Unit
    ): Job {
        // runCatching catches cancellation too, so onError may receive a CancellationException
        // when the scope is cleared.
        return viewModel.viewModelScope.launch {
            runCatching { action() }
                .onFailure { e ->
                    e.printStackTrace()
                    onError(e)
                }
        }
    }

    @JvmStatic
    fun <T> launch(viewModel: ViewModel, block: suspend () -> T): Job {
        return viewModel.viewModelScope.launch {
            runCatching { block() }
                .onFailure { it.printStackTrace() }
        }
    }
}
