/*
 * Forwards ad lifecycle events to an AdListener. Each event arrives as a TileHolder whose item is
 * a LoadResult, and the handler logs the placement and the event before forwarding it. Each
 * instance is bound to one placement key and one listener. AdService creates a new one for every
 * openPage call and passes it as onLoaded.
 */
package ads.bridge

import ads.display.AdListener
import app.ads.model.list.LoadResult
import app.ads.model.list.TaskState
import app.download.model.ResultCallback
import app.report.TileHolder
import app.startup.Logger2
import app.text.builder.TextHelper
import app.util.crypto.decodeText

class AdEventHandler(
    val placementId: String,
    val listener: AdListener
) : ResultCallback<TileHolder<TaskState>> {
    /**
     * The holder's item chooses which listener method runs. Its key becomes the failure message,
     * and its value is the TaskState reported on success.
     */
    override fun accept(argsObj: TileHolder<TaskState>) {
        val events = argsObj
        val position = events.item

        val builder = StringBuilder()
        // The log line is assembled in order: decoded text, then placementId, then more decoded
        // text, then the LoadResult.
        TextHelper.appendDecoded(byteArrayOf(), 232, builder, placementId)
        Logger2.log(
            builder.append(
                decodeText(
                    byteArrayOf(),
                    175
                )
            ).append(position).toString()
        )
        // Any other LoadResult falls into the empty else branch, so no listener method is called
        // for it.
        when (position) {
            LoadResult.VIEW_IMPRESSION -> listener.onAdShown()
            LoadResult.VIEW_CLICK -> listener.onAdClicked()
            LoadResult.VIEW_CLOSE -> listener.onAdClosed()
            LoadResult.VIEW_START -> listener.onAdStarted()

            // Every failure reaches the listener as code 404, whatever the underlying cause, with
            // the holder's key as the message.
            LoadResult.VIEW_FAILURE -> listener.onAdFailed(
                404,
                events.key
            )

            LoadResult.VIEW_SUCCESS -> {
                val data = events.value
                // The loaded TaskState is converted to an AdBid2 before onAdLoaded, so the
                // listener never sees the raw state.
                listener.onAdLoaded(AdHelper.toAdInfo(data))
            }

            else -> {}
        }
    }
}
