/*
 * Relays load status for a tagged request to a LoadCallback. Each event is logged with the tag,
 * and only READY and NO_FILL reach the callback.
 */
package ads.bridge

import ads.display.LoadCallback
import app.report.TileHolder
import app.ads.model.list.LoadResult
import app.ads.model.list.TaskState
import app.download.model.ResultCallback
import app.startup.Logger2
import app.text.builder.TextHelper as AppendDecoder
import app.util.crypto.decodeText

class AdStatusHandler(@JvmField val tag: String, @JvmField val callback: LoadCallback) : ResultCallback<TileHolder<TaskState>> {
    override fun accept(data: TileHolder<TaskState>) {
        val tile = data
        val event = tile.item
        val builder = StringBuilder()
        AppendDecoder.appendDecoded(byteArrayOf(), 69, builder, tag)
        Logger2.log(builder.append(decodeText(byteArrayOf(), 80)).append(event).toString())
        when (event) {
            // READY calls onReady and then onClosed right away, so the callback gets both for a
            // single event.
            LoadResult.READY -> {
                callback.onReady()
                callback.onClosed()
            }

            // No-fill becomes an error with code 404 and the tile's key, and every other event is
            // ignored.
            LoadResult.NO_FILL -> callback.onError(404, tile.key)
            else -> {}
        }
    }
}
