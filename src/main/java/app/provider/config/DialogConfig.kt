/*
 * Mutable dialog settings with defaults; onConfirm does nothing unless replaced.
 */
package app.provider.config

data class DialogConfig(
    var code: Int = 0,
    var title: String = "",
    var message: String = "",
    var cancelable: Boolean = false,
    var subtitle: String = "",
    var onConfirm: () -> Unit = {},
)
