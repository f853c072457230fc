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
        params.aid = aid
        params.label = loader.platformName
        params.ready = loader.isBidding
        params.timeMillis = loader.percent
        params.title = label
        params.type = loader
        params.config = requestHolder.request
        return params
    }
}
