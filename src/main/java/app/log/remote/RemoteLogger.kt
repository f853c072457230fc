/*
 * Turns configuration calls and tracked events into info lines on one logger created from
 * LogConfig. Each configuration setter logs the given number with a decoded prefix. trackEvent and
 * track first log the event name with its parameter count. Then, only once EventHub reports ready,
 * they log every parameter through logMap. send logs the message unchanged.
 */
package app.log.remote

import app.log.LogConfig
import app.config.session.EventHub
import app.config.session.EventSender
import app.config.session.Reporter
import app.util.crypto.strings.codec.decodeText
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder

/**
 * 将埋点与事件写入日志
 */
class RemoteLogger : EventSender, Reporter {

    private val logger = LogConfig.createLogger(decodeText(byteArrayOf(), 22))

    /**
     * Builds a single line: a decoded prefix with the name, then one group per map entry made of a
     * separator, the key, another separator, the value and two trailing pieces. For example, a map
     * with two entries adds two such groups, and a null or empty map leaves only the name part.
     */
    private fun logMap(name: String, params: Map<String, Any>?) {
        // The capacity of 320 only sets the starting size of the buffer; longer output still grows
        // it.
        val builder = StringBuilder(320)
        TextHelper.appendDecoded(byteArrayOf(), 170, builder, name)
        builder.append(decodeText(byteArrayOf(), 122))
        params?.forEach { (key, value) ->
            builder.append(
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    20
                )
            )
            builder.append(key).append(
                decodeText(
                    byteArrayOf(),
                    197
                )
            ).append(value)
            builder.append(
                decodeText(
                    byteArrayOf(),
                    119
                )
            ).append(NativeStringDecoder.decodeString(byteArrayOf(), 169))
        }
        logger.info(NativeStringDecoder.decodeString(byteArrayOf(), 22), builder.toString())
    }

    override fun setBatchSize(size: Int) {
        logger.info(
            decodeText(byteArrayOf(), 22),
            TextHelper.appendDecodedInt(byteArrayOf(), 26, StringBuilder(), size)
        )
    }

    override fun setFlushInterval(interval: Int) {
        logger.info(
            decodeText(
                byteArrayOf(),
                39
            ),
            TextHelper.formatDecodedInt(byteArrayOf(), 91, StringBuilder(), interval)
        )
    }

    override fun setRetryLimit(limit: Int) {
        logger.info(
            decodeText(byteArrayOf(), 225),
            TextHelper.formatDecodedInt(byteArrayOf(), 35, StringBuilder(), limit)
        )
    }

    override fun trackEvent(event: String, category: String, action: String, params: Map<String, Any>) {
        val tag = decodeText(
            byteArrayOf(),
            186
        )
        val builder = StringBuilder()
        TextHelper.appendDecodedString(byteArrayOf(), 246, builder, event)
        logger.info(
            tag,
            builder
                .append(decodeText(byteArrayOf(), 16))
                .append(params.size)
                .append(']')
                .toString()
        )
        // Before EventHub is ready, only the summary line is written. The parameters are then
        // dropped and are not kept for later.
        if (!EventHub.instance.ready) return
        logMap(event, params)
    }

    override fun track(event: String, params: Map<String, Any>?) {
        val tag = decodeText(
            byteArrayOf(),
            110
        )
        val builder = StringBuilder()
        TextHelper.appendDecodedString(byteArrayOf(), 178, builder, event)
        // A null params map is counted as 0 here, and logMap then skips its loop, so only the name
        // part is logged.
        logger.info(
            tag,
            TextHelper.appendIntAndChar(
                builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 187)),
                params?.size ?: 0,
                ']'
            )
        )
        if (!EventHub.instance.ready) return
        logMap(event, params)
    }

    /**
     * The call does nothing because every line is written to the logger right away, and this class
     * keeps no buffer to drain.
     */
    override fun flush() {}

    override fun send(message: String) {
        logger.info(NativeStringDecoder.decodeString(byteArrayOf(), 24), message)
    }
}
