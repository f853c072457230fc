package app.logging.flow

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal object DispatcherHolder {
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
}
