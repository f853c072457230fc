/*
 * Immutable settings: a name, a timeout in milliseconds, an enabled switch and a Boolean flag
 * source.
 */
package app.lifecycle.callbacks.options

import app.download.model.ResultCallback

data class Settings2(
    val name: String,
    val timeoutMs: Long,
    val enabled: Boolean,
    val flagSource: ResultCallback<ValueCallback2<Boolean>>,
)
