package app.net.gzip

import app.logging3.Logger2
import com.x.q.StringDecoder
import log.sink.api.LogSink

class AppLogSink : LogSink {
    private val logger by lazy {
        Logger2.instance().withTag(StringDecoder.decode(byteArrayOf(), 14))
    }

    override fun log(message: String) {
        logger.warn("", message)
    }
}
