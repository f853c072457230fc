package app.logging3

import android.content.Context

// Resolves the context once, lazily; null if resolving it fails
object AppContextHolder {
    private val contextLazy: Context? by lazy { resolveContext() }
    private fun resolveContext(): Context? = try {
        BaseNativeAd().call()
    } catch (e: Throwable) {
        null
    }
    val context: Context?
        get() = contextLazy
}
