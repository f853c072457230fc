/*
 * Forwards every OkHttp HTTP logging message to the app logger as a warning.
 */
package app.net.gzip

import app.logging3.Logger2
import com.x.q.StringDecoder
import okhttp3.logging.HttpLoggingInterceptor.Logger as LogSink

class AppLogSink : LogSink {
    /**
     * Built once, on the first logged message.
     */
    private val logger by lazy {
        Logger2.logger.withTag(StringDecoder.decode(byteArrayOf(), 14))
    }

    override fun log(message: String) {
        logger.w("", message)
    }
}
