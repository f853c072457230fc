/*
 * Sends tagged log lines to the app-wide AppLogger at a chosen Android priority, and puts the
 * caller's tag in front of the message when that tag is non-empty. Each level method builds the
 * message text, then passes it to AppLogger.getInstance() under the logger's own tag field, so the
 * tag given on each call ends up inside the text. LogWriter ties a fixed suffix to one logger and
 * is cached per suffix, while withSubTag returns loggers with a longer tag that are cached in
 * AppLogger's tagLoggers map. The print helpers write lists, maps and JSON between a header line
 * and a footer line, one info line per element. The companion's static helpers forward either to a
 * given logger or to a shared logger created lazily.
 */
package app.logging2

import android.util.Log
import androidx.collection.LruCache
import app.util.crypto.StringDecoder
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder
import com.google.gson.GsonBuilder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** Logs [message] under [tag] with the shared ad logger. */
fun log(tag: String, message: String) = AdLogger.log(tag, message)

open class AdLogger {
    // Priority tag passed to AppLogger on every call, and the base that withSubTag extends;
    // subclasses may override it.
    open var tag: String = StringDecoder.decode(byteArrayOf(), 254)
    private val header = StringDecoder.decode(byteArrayOf(), 175)
    private val footer = NativeStringDecoder.decode(byteArrayOf(), 81)
    private val itemPrefix = StringDecoder.decode(byteArrayOf(), 82)

    // Holds at most 16 writers keyed by suffix. The least recently used one is evicted, and a
    // later getWriter for that suffix builds a new writer holding the same suffix and logger.
    private val writerCache = LruCache<String, LogWriter>(16)
    // Separator that printJson splits formatted JSON on. If getProperty returns null, a second
    // decoded value is used instead.
    private val lineSeparator: String = System.getProperty(NativeStringDecoder.decode(byteArrayOf(), 138)) ?: NativeStringDecoder.decode(byteArrayOf(), 21)


    open fun info(tag: String, message: String, tr: Throwable? = null) {
        // With an empty tag, takeIf yields null and the message is logged unchanged. Otherwise
        // TextHelper joins a builder seeded with the tag and the message, and the result shadows
        // the parameter.
        val message = tag.takeIf {
            it.isNotEmpty()
        }?.let { prefix ->
            TextHelper.joinDecoded(byteArrayOf(), 111, TextHelper.newBuilder(prefix), message)
        } ?: message
        AppLogger.getInstance().log(Log.INFO, this.tag, message, tr)
    }

    open fun warn(tag: String, message: String, tr: Throwable? = null) {
        val message = tag.takeIf {
            it.isNotEmpty()
        }?.let { prefix ->
            TextHelper.joinDecodedBytes(byteArrayOf(9, 41), 201, TextHelper.newBuilder(prefix), message)
        } ?: message
        // Same prefixing as info, with a different joiner input; the result is logged at WARN.
        AppLogger.getInstance().log(Log.WARN, this.tag, message, tr)
    }

    open fun error(tag: String, message: String, tr: Throwable? = null) {
        val message = tag.takeIf {
            it.isNotEmpty()
        }?.let { prefix ->
            TextHelper.joinDecoded(byteArrayOf(), 7, TextHelper.newBuilder(prefix), message)
        } ?: message
        AppLogger.getInstance().log(Log.ERROR, this.tag, message, tr)
    }

    open fun debug(tag: String, message: String, tr: Throwable? = null) {
        val message = tag.takeIf {
            it.isNotEmpty()
        }?.let { prefix ->
            TextHelper.joinDecodedBytes(byteArrayOf(-119, -87), 9, TextHelper.newBuilder(prefix), message)
        } ?: message
        AppLogger.getInstance().log(Log.DEBUG, this.tag, message, tr)
    }

    open fun verbose(tag: String, message: String, tr: Throwable? = null) {
        val message = tag.takeIf {
            it.isNotEmpty()
        }?.let { prefix ->
            TextHelper.joinDecoded(byteArrayOf(), 168, TextHelper.newBuilder(prefix), message)
        } ?: message
        AppLogger.getInstance().log(Log.VERBOSE, this.tag, message, tr)
    }


    fun getWriter(subTag: String = ""): LogWriter {
        // The cache is read first without a lock; only a miss takes the writerCache lock, creates
        // a writer and stores it. With the default empty suffix, the writer's messages go out
        // without a prefix.
        return writerCache[subTag]
            ?: synchronized(writerCache) {
                LogWriter(subTag, this).also {
                    writerCache.put(subTag, it)
                }
            }
    }

    // Returns the logger for this tag extended by the suffix, cached by the app logger.
    fun withSubTag(tagSuffix: String): AdLogger {
        // Example: tag "A" with suffix "b" gives the key "A:b" in tagLoggers.
        if (tagSuffix.isEmpty()) return this
        val tag = "$tag:$tagSuffix"
        val appLogger = AppLogger.getInstance()
        return appLogger.tagLoggers[tag]
            ?: synchronized(appLogger.tagLoggers) {
                AppLogger.TagLogger(tag).also {
                    appLogger.tagLoggers.put(tag, it)
                }
            }
    }

    open fun printList(tag: String, collection: List<*>?) {
        info(tag, header)
        // A null collection prints the size as "null" through the string template, and the forEach
        // below is skipped.
        info(tag, "$itemPrefix${NativeStringDecoder.decode(byteArrayOf(), 73)}${collection?.size}")
        collection?.forEach { item ->
            info(tag, "$itemPrefix $item")
        }
        info(tag, footer)
    }

    open fun printMap(tag: String, map: Map<*, *>?) {
        info(tag, header)
        info(tag, "$itemPrefix${StringDecoder.decode(byteArrayOf(), 237)}${map?.size}")
        map?.forEach { (key, value) ->
            info(tag, "$itemPrefix${NativeStringDecoder.decode(byteArrayOf(), 20)}$key${StringDecoder.decode(byteArrayOf(), 160)}$value")
        }
        info(tag, footer)
    }

    open fun printObject(tag: String, bean: Any?) {
        // A null bean or a Gson failure gives an empty string. printJson then reports length 0 and
        // one empty line, because splitting "" returns a single empty element.
        val json = if (bean == null) "" else {
            val converted = try {
                GsonBuilder().create().toJson(bean)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            converted ?: ""
        }
        printJson(tag, json)
    }

    open fun printJson(tag: String, json: String) {
        // Input that starts with one of two decoded markers is parsed and re-indented by 4 spaces.
        // Any other input, or a JSONException, leaves the text as given.
        val formattedJson = try {
            if (json.startsWith(NativeStringDecoder.decode(byteArrayOf(), 130))) {
                JSONObject(json).toString(4)
            } else if (json.startsWith(StringDecoder.decode(byteArrayOf(), 162))) {
                JSONArray(json).toString(4)
            } else {
                json
            }
        } catch (e: JSONException) {
            json
        }
        val lines = formattedJson.split(lineSeparator)
        info(tag, header)
        // The length is taken from the original input, while the line count comes from the
        // formatted text.
        info(tag, "$itemPrefix${StringDecoder.decode(byteArrayOf(), 123)}${json.length}${StringDecoder.decode(byteArrayOf(), 85)}${lines.size}")
        lines.forEach { line ->
            info(tag, "$itemPrefix $line")
        }
        info(tag, footer)
    }

    // Forwards each call to its logger, with tagSuffix as the tag for that call.
    class LogWriter(
        val tagSuffix: String,
        val logger: AdLogger
    ) {

        fun info(message: String, tr: Throwable? = null) {
            logger.info(tagSuffix, message)
        }

        fun warn(message: String, tr: Throwable? = null) {
            logger.warn(tagSuffix, message)
        }

        fun error(message: String, tr: Throwable? = null) {
            logger.error(tagSuffix, "$message", tr)
        }

        fun debug(message: String, tr: Throwable? = null) {
            logger.debug(tagSuffix, message)
        }

        /**
         * Short aliases that log without a throwable.
         */
        fun d(message: String) = debug(message)

        fun i(message: String) = info(message)

        fun w(message: String) = warn(message)
    }

    companion object {
        /**
         * The shared logger is created on first access; Kotlin's lazy is synchronized by default,
         * so only one instance is made.
         */
        private val shared by lazy { AdLogger() }

        /** The shared logger, for lines logged under another logger's tag. */
        val INSTANCE: AdLogger get() = shared

        /** The tag that [logger]'s lines are logged under. */
        @JvmStatic
        fun create(logger: AdLogger): String = logger.tag

        /**
         * Logs at INFO through the shared logger.
         */
        @JvmStatic
        fun log(tag: String, message: String) = shared.info(tag, message)

        @JvmStatic
        @JvmOverloads
        fun log(logger: AdLogger, tag: String, message: String, tr: Throwable? = null) = logger.info(tag, message, tr)

        @JvmStatic
        fun logEvent(logger: AdLogger, tag: String, message: String) = logger.info(tag, message)

        /**
         * Logs at DEBUG through the shared logger.
         */
        @JvmStatic
        fun callback(tag: String, message: String) = shared.debug(tag, message)

        @JvmStatic
        fun callback(logger: AdLogger, tag: String, message: String) = logger.debug(tag, message)

        @JvmStatic
        @JvmOverloads
        fun logError(tag: String, message: String, tr: Throwable? = null) = shared.error(tag, message, tr)

        @JvmStatic
        fun logError(logger: AdLogger, tag: String, message: String) = logger.error(tag, message)

        @JvmStatic
        fun warning(logger: AdLogger, tag: String, message: String) = logger.warn(tag, message)

        /**
         * Logs the given SQL text at DEBUG.
         */
        @JvmStatic
        fun logQuery(logger: AdLogger, tag: String, sql: String) = logger.debug(tag, sql)
    }
}
