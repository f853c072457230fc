package ads.bridge

import ads.display.LoadCallback
import app.report.TileHolder
import app.ads.model.list.LoadResult
import app.download.model.ResultCallback
import app.startup.Logger2
import app.text.builder.TextHelper as AppendDecoder
import app.util.crypto.decodeText

class AdStatusHandler(@JvmField val tag: String, @JvmField val callback: LoadCallback) : ResultCallback {
    override fun accept(data: Any?) {
        val tile = data as TileHolder
        val event = tile.getItem()
        val builder = StringBuilder()
        AppendDecoder.appendDecoded(byteArrayOf(), 69, builder, tag)
        Logger2.log(builder.append(decodeText(byteArrayOf(), 80)).append(event).toString())
        when (event) {
            LoadResult.READY -> {
                callback.onReady()
                callback.onClosed()
            }

            LoadResult.NO_FILL -> callback.onError(404, tile.getKey())
            else -> {}
        }
    }
}
