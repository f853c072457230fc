/*
 * Load callbacks; onError defaults to doing nothing.
 */
package ads.display

interface LoadCallback {
    fun onReady()
    fun onError(code: Int, message: String) {}
    fun onClosed()

    companion object {
        fun checkMessage(message: String?) = requireNotNull(message)
    }
}
