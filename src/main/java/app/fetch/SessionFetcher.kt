/*
 * Produces an ad loader by handing the request given at construction to the session handler.
 */
package app.fetch

import ad.space.RequestParams
import app.ads.core.SessionHandler
import app.ads.sdk.core.config.loader.AdLoader

/**
 * Fetcher that loads [request] through [session].
 */
class SessionFetcher(
    private val session: SessionHandler,
    val request: RequestParams,
) : AbstractFetcher() {

    /**
     * Every call passes the same request object to the session.
     */
    override fun fetch(): AdLoader {
        return session.createLoader(request)
    }
}
