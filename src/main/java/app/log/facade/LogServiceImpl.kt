/*
 * Implements LogService by turning each call into exactly one JsonLogger.info entry, made of a tag
 * and a message. The message is built from decoded text fragments combined with the call's
 * arguments. No state is kept between calls, and initialize ignores its Application and logs only
 * fixed text.
 */
package app.log.facade

import android.app.Application
import app.log.ext.info
import app.log.format.JsonLogger
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

/**
 * 日志服务实现类，将各调用写入日志
 */
class LogServiceImpl  :
    LogService {

    /**
     * 记录事件代码日志
     */
    override fun onEventCode(code: Int) {
        // TextHelper.joinInt writes decoded text and the code into a fresh StringBuilder, and the
        // result becomes the logged message.
        JsonLogger.info(
            NativeStringDecoder.decodeString(byteArrayOf(), 177),
            TextHelper.joinInt(byteArrayOf(), 243, StringBuilder(), code)
        )
    }

    /**
     * 记录事件状态日志
     */
    override fun onEventStatus(status: Int) {
        // This has the same shape as onEventCode but formats the number with concatInt.
        JsonLogger.info(
            decodeText(byteArrayOf(), 152),
            TextHelper.concatInt(byteArrayOf(), 9, StringBuilder(), status)
        )
    }

    /**
     * 记录事件大小日志
     */
    override fun onEventSize(size: Int) {
        JsonLogger.info(
            decodeText(byteArrayOf(), 18),
            TextHelper.joinInt(byteArrayOf(), 162, StringBuilder(), size)
        )
    }

    /**
     * 记录自定义事件
     */
    override fun logEvent(
        eventType: String,
        eventId: String,
        eventGroup: String,
        params: MutableMap<String, out Any>
    ) {
        // The message is built in one builder in a fixed order: eventType, a decoded fragment, the
        // params map's toString, eventId, and finally eventGroup. concatString appends eventGroup
        // and returns the text that gets logged.
        val tag = decodeText(byteArrayOf(), 221)
        val builder = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 112, builder, eventType)
        builder.append(decodeText(byteArrayOf(), 123))
        builder.append(params)
        TextHelper.appendDecoded(byteArrayOf(), 106, builder, eventId)
        JsonLogger.info(
            tag, TextHelper.concatString(byteArrayOf(), 36, builder, eventGroup)
        )
    }

    /**
     * 记录日志消息
     */
    override fun logMessage(
        message: String,
        params: MutableMap<String, String>
    ) {
        // appendPrefixed writes the message into the builder first. A decoded fragment and the
        // params map's toString then follow it.
        val tag = NativeStringDecoder.decodeString(byteArrayOf(), 32)
        val builder = StringBuilder()
        TextHelper.appendPrefixed(byteArrayOf(), 15, builder, message)
        JsonLogger.info(
            tag,
            builder.append(decodeText(byteArrayOf(), 230)).append(params).toString()
        )
    }

    /**
     * 记录初始化
     */
    override fun initialize(app: Application) {
        JsonLogger.info(
            NativeStringDecoder.decodeString(byteArrayOf(), 8),
            NativeStringDecoder.decodeString(byteArrayOf(), 74)
        )
    }

    /**
     * 记录发送调用
     */
    override fun send(channel: String) {
        // The channel goes through concatString into a fresh builder and becomes the logged
        // message.
        JsonLogger.info(
            NativeStringDecoder.decodeString(byteArrayOf(), 89),
            TextHelper.concatString(byteArrayOf(), 97, StringBuilder(), channel)
        )
    }

    /**
     * 伴生对象，定义常量
     */
    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 109)
    }
}
