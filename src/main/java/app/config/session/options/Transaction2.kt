/*
 * Holds request options (debug flag, tags, base URL, timeout, retry count, user agent) and is
 * created only through the nested Builder, because the constructor is private. The Builder makes
 * one instance up front, and each of its methods writes a field and returns the builder.
 */
package app.config.session.options

import app.util.crypto.StringDecoder
import com.x.q.NativeStringDecoder

class Transaction2 private constructor() {

    var debugMode: Boolean = false
    var tags: List<String> = emptyList()
    var baseUrl: String = NativeStringDecoder.decodeNativeLookup(byteArrayOf(), 109)
        private set
    /**
     * The default of 30000 ms is 30 seconds. The private setters leave the Builder as the only
     * writer outside this class.
     */
    var timeoutMillis: Long = 30000
        private set
    var retryCount: Int = 30
        private set
    var userAgent : String = ""

    class Builder {
        private val config = Transaction2()

        fun debugMode(enabled: Boolean): Builder {
            config.debugMode = enabled
            return this
        }

        fun tags(list: List<String>): Builder {
            config.tags = list
            return this
        }

        fun baseUrl(url: String): Builder {
            config.baseUrl = url
            return this
        }

        fun retryCount(count: Int): Builder {
            config.retryCount = count
            return this
        }

        fun timeoutMillis(millis: Long): Builder {
            config.timeoutMillis = millis
            return this
        }

        /**
         * Returns the very object the builder mutates, so later builder calls still change it, and
         * repeated build calls return one shared instance.
         */
        fun build(): Transaction2 = config
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE_1 : String = StringDecoder.decodeText(byteArrayOf(), 202)
        @JvmField
        val DEFAULT_VALUE_2 : String = StringDecoder.decodeText(byteArrayOf(), 248)
    }
}
