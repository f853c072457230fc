/*
 * Sends log lines to PrefixedLogTree at fixed Android priorities, and pretty-prints JSON, objects,
 * lists and maps as bordered blocks of INFO lines. Each instance method logs "method,message"
 * under the instance's tag. logFormatted indents JSON object or array text by four spaces, then
 * splits it into lines between a header and two borders; logObject, logList and logMap reuse the
 * same layout. Companion functions skip the prefixing and log with the method name as the tag. The
 * instance also holds identifier fields that Gson serializes under fixed names and that toString
 * renders.
 */
package app.log.format

import app.text.builder.TextHelper
import app.util.crypto.decodeText
import app.util.crypto.string.decoder.StringDecoder
import app.util3.GsonUtils
import com.x.q.NativeStringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.annotations.SerializedName as oO00oOo0

open class JsonLogger {

    /**
     * Gson reads and writes these fields under the annotated names; strings default to empty and
     * trackingType to -1.
     */
    @oO00oOo0("uid")
    var uid: String = ""
    @oO00oOo0("dCode")
    var deviceCode: String = ""
    @oO00oOo0("iCode")
    var installCode: String = ""
    @oO00oOo0("tracking_type")
    var trackingType: Int = -1
    @oO00oOo0("attribution_id")
    var attributionId: String = ""

    /**
     * Every instance logging method logs under this tag, and subclasses may override it.
     */
    open var tag: String = NativeStringDecoder.decode(byteArrayOf(), 182)

    /** The logger itself, as callers name a logger object (`SecretKeyHolder.instance`). */
    val instance: JsonLogger
        /**
         * Returns the receiver itself; Java sees this getter as self().
         */
        @JvmName("self") get() = this
    private val openBorder =NativeStringDecoder.decode(byteArrayOf(), 122)
    private val closeBorder =NativeStringDecoder.decode(byteArrayOf(), 74)
    private val linePrefix = decodeText(byteArrayOf(), 193)
    /**
     * Falls back to a second string when the system property is absent.
     */
    private val lineSeparator: String = System.getProperty(decodeText(byteArrayOf(), 0)) ?: decodeText(byteArrayOf(), 79)

    /**
     * For example, info("load", "ok") logs "load,ok" at INFO under tag, with ex passed through.
     */
    open fun info(method: String, message: String, ex: Throwable? = null) {
        PrefixedLogTree.getInstance().log(android.util.Log.INFO, tag, "$method,$message", ex)
    }
    open fun verbose(method: String, message: String, ex: Throwable? = null) {
        PrefixedLogTree.getInstance().log(android.util.Log.VERBOSE, tag, "$method,$message", ex)
    }
    open fun error(method: String, message: String, ex: Throwable? = null) {
        PrefixedLogTree.getInstance().log(android.util.Log.ERROR, tag, "$method,$message", ex)
    }
    open fun warn(method: String, message: String, ex: Throwable? = null) {
        PrefixedLogTree.getInstance().log(android.util.Log.WARN, tag, "$method,$message", ex)
    }
    open fun debug(method: String, message: String, ex: Throwable? = null) {
        PrefixedLogTree.getInstance().log(android.util.Log.DEBUG, tag, "$method,$message", ex)
    }
    /** Logs [message] at INFO under [method], as the named loggers' `log` does. */
    fun log(method: String, message: String) = info(method, message)

    /**
     * 美化日志
     * @param method 调用此方法的方法
     * @param json 你要美化的字符串
     */
    open fun logFormatted(method: String, json: String) {
        // Starts as the raw input, so input that is not JSON or fails to parse is printed
        // unchanged.
        var formatted = json

        // 尝试美化JSON
        try {
            // toString(4) indents each nesting level by four spaces.
            if (json.startsWith(decodeText(byteArrayOf(), 138))) {
                formatted = JSONObject(json).toString(4)
            } else if (json.startsWith(decodeText(byteArrayOf(), 238))) {
                formatted = JSONArray(json).toString(4)
            }
        } catch (e: JSONException) {
            // 如果解析失败，保持原样
        }

        // 分行输出，带标识
        val lines = formatted.split(lineSeparator)

        // Every line of the block goes through info, so the whole block logs at INFO.
        info(method, openBorder)
        // The header gives the original input's length, not the formatted length; lines.size is at
        // least 1, because split returns one element even for empty text.
        info(method, "$linePrefix${decodeText(byteArrayOf(), 25)}${json.length}${NativeStringDecoder.decode(byteArrayOf(), 135)}${lines.size}")

        for (line in lines) {
            info(method, "$linePrefix $line")
        }

        info(method, closeBorder)
    }

    // 支持打印对象/集合
    open fun logObject(method: String, obj: Any?) {
        // A null obj becomes "", which logFormatted prints as a header with length 0 and 1 line,
        // followed by one empty prefixed line.
        val json = obj?.let { GsonUtils.toJson6(it) } ?: ""
        logFormatted(method, json)
    }

    // 专门处理列表的方法
    open fun logList(method: String, list: List<*>?) {
        info(method, openBorder)
        // A null list prints "null" as its size and produces no item lines.
        info(method, "$linePrefix${NativeStringDecoder.decode(byteArrayOf(), 36)}${list?.size}")

        list?.forEach { item ->
            info(method, "$linePrefix $item")
        }

        info(method, closeBorder)
    }

    open fun logMap(method: String, map: Map<*, *>?) {
        info(method, openBorder)
        // As in logList, a null map prints "null" as its size and produces no entry lines.
        info(method, "$linePrefix${decodeText(byteArrayOf(), 22)}${map?.size}")

        // Each key and value is rendered with its toString, in the map's iteration order.
        map?.forEach { (k, v) ->
            info(method, "$linePrefix${decodeText(byteArrayOf(), 43)}$k${NativeStringDecoder.decode(byteArrayOf(), 55)}$v")
        }

        info(method, closeBorder)
    }

    companion object {
        /** A logger for callers that name one (`JsonLogger.instance`). */
        @JvmField
        val instance: JsonLogger = JsonLogger()

        /** Logs [message] at DEBUG under the tag [method]. */
        @JvmStatic
        fun debug(method: String, message: String) {
            // The method name is the tag and the message is logged without any prefix, unlike the
            // instance methods.
            PrefixedLogTree.getInstance().log(android.util.Log.DEBUG, method, message, null)
        }

        /** Logs [message] at INFO under the tag [method]. */
        @JvmStatic
        fun info(method: String, message: String) {
            PrefixedLogTree.getInstance().log(android.util.Log.INFO, method, message, null)
        }

        /** Logs [message] at ERROR under the tag [method]. */
        @JvmStatic
        fun error(method: String, message: String) {
            PrefixedLogTree.getInstance().log(android.util.Log.ERROR, method, message, null)
        }

        /** Logs through [logger], as `logger.info(method, message)`. */
        @JvmStatic
        fun info(logger: JsonLogger, method: String, message: String) = logger.info(method, message)

        /** Logs through [logger] at ERROR, its throwable left out (`logger.error(method, message)`). */
        @JvmStatic
        fun errorWithDefaults(logger: JsonLogger, method: String, message: String) = logger.error(method, message)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // Appends the fields in a fixed order, each after its own label string; TextHelper then
        // adds attributionId and a closing ')'.
        sb.append(NativeStringDecoder.decode(byteArrayOf(), 110)).append(uid).append(NativeStringDecoder.decode(byteArrayOf(), 135)).append(deviceCode).append(NativeStringDecoder.decode(byteArrayOf(), 191)).append(installCode).append(NativeStringDecoder.decode(byteArrayOf(), 50)).append(trackingType).append(StringDecoder.decode(byteArrayOf(), 120))
        return TextHelper.appendStringCharToString(sb, attributionId, ')')
    }
}
