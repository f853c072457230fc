/*
 * Builds RequestParams for one ad request from an AdResult, an id and a label, plus the loader and
 * request taken from the holder.
 */
package download.task.factory

import app.ads.sdk.core.config.AdResult
import ad.space.RequestParams
import app.ads.loader.request.AdRequestHolder

object TaskFactory {
    fun createTask(
        adResult: AdResult,
        aid: String,
        label: String,
        requestHolder: AdRequestHolder
    ): RequestParams {
        val loader = requestHolder.loader
        val params = RequestParams(
            adResult, loader.alias, loader.alias, loader.label
        )
        params.setAid(aid)
        // This label comes from the loader's platformName, and the caller's label is stored as the
        // title.
        params.setLabel(loader.platformName)
        params.setReady(loader.isBidding())
        // The loader's percent value is converted to Long and stored as the time in milliseconds.
        params.setTimeMillis(loader.getPercent().toLong())
        params.setTitle(label)
        params.setType(loader)
        params.setConfig(requestHolder.request)
        return params
    }
}
