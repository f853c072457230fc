package app.base

import app.device.CoroutineLauncher

/** The shared view-model base under the name the item pages import, with the coroutine launch they call. */
abstract class BaseViewModel : app.charge.ui.base.BaseViewModel() {

    fun <T> launch(block: suspend () -> T) = CoroutineLauncher.launch(this, block)
}
