package app.ads.session.show

import app.ads.sdk.core.config.AdResult
import app.ads.sdk.core.config.loader.AdLoader
import app.coroutines.AtomicFlag
import app.counter.RequestHub

/**
 * Shows a session's ad: takes the first loaded request from the engine's queue named [tag] (where the fetch
 * sessions put their loaded loaders) and hands its ad to [onReady], unless cancelled first.
 */
class ShowTask(private val task: AdResult, private val tag: String, private val onReady: (Result) -> Unit) {

    class Result(private val ad: AdLoader) {
        fun ad(): AdLoader = ad
    }

    private val cancelled = AtomicFlag()

    fun start() {
        val request = try {
            RequestHub.scheduler().queue(tag).first()
        } catch (e: Exception) {
            return
        }
        if (!cancelled.isSet()) onReady(Result(request.loader()))
    }

    fun cancel() {
        cancelled.trySet()
    }
}
