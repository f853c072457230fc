package app.analytics

import app.net.model.SessionManager
import kotlinx.coroutines.launch

/**
 * Reads the static properties again and then sends what events wait (the uploader writes them into each
 * batch); a failed read is logged and the events wait for the next load.
 */
internal class PageLoader(private val requestor: EventTracker, private val cacheHolder: CacheHolder) {
    fun load() {
        SessionManager.instance.ioScope.launch {
            if (runCatching { cacheHolder.warmUp() }.isFailure) onError() else requestor.flushNow()
        }
    }

    fun onError() {
        SessionManager.instance.logger.warn("PageLoader", "static properties not read")
    }
}
