/*
 * Turns ad lifecycle events into AdListener calls. Each accepted tile carries its event in item,
 * which is logged with the placement id and then mapped to at most one listener method. Events
 * with no match are only logged.
 */
package ads.bridge

import ads.display.AdListener
import app.report.TileHolder
import app.ads.model.list.LoadResult
import app.ads.model.list.TaskState
import app.download.model.ResultCallback
import app.startup.Logger2
import app.text.builder.TextHelper as AppendDecoder
import com.x.q.NativeStringDecoder

class AdEventDispatcher(@JvmField val placementId: String, @JvmField val listener: AdListener) :
    ResultCallback<TileHolder<TaskState>> {
    override fun accept(data: TileHolder<TaskState>) {
        val tile = data
        val event = tile.item
        val builder = StringBuilder()
        AppendDecoder.appendDecoded(byteArrayOf(), 234, builder, placementId)
        Logger2.log(builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 209)).append(event).toString())
        when (event) {
            // A no-fill is reported as a failure with code 404 and the tile's key.
            LoadResult.NO_FILL -> listener.onAdFailed(404, tile.key)
            // The tile's value goes through AdHelper.toAdInfo before it reaches onAdLoaded.
            LoadResult.LOADED -> listener.onAdLoaded(AdHelper.toAdInfo(tile.value))
            LoadResult.STARTED -> listener.onAdStarted()
            LoadResult.REPONSE -> listener.onAdShown()
            LoadResult.CLICKED -> listener.onAdClicked()
            LoadResult.CLOSED -> listener.onAdClosed()
            else -> {}
        }
    }
}
