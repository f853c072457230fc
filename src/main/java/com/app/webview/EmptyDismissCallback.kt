/*
 * A no-op function object, used as the view's default dismiss callback.
 */
package com.app.webview

internal class EmptyDismissCallback : () -> Unit {
    override operator fun invoke() {}
}
