package app.navigation.event

import app.ads.model.list.LoadResult
import app.download.model.ResultCallback

/** Hands a page ad's end on to the step waiting for it: once the ad is dismissed or skipped, the step goes on. */
class ForwardingCallback(private val callback: ResultCallback<Boolean>) : (LoadResult?) -> Unit {

    override fun invoke(result: LoadResult?) {
        if (result == LoadResult.DISMISSED || result == LoadResult.SKIPPED) {
            callback.accept(true)
        }
    }
}
