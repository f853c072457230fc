/*
 * Writes log lines through xlog only while enabled, putting tagPrefix in front of each tag. The
 * first enabled call triggers the lazy loader, which builds an AdContext, configures and opens the
 * xlog appender, and registers a flush observer. Later calls reuse that setup. The shared instance
 * comes from getInstance.
 */
package app.logging2

import androidx.collection.LruCache
import app.text.builder.TextHelper
import app.core.viewmodel.AppContextHolder
import app.ui.observer.SingleEventObserver
import app.ui.state.LoadingState
import app.util.crypto.decodeText
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import com.x.q.NativeStringDecoder
import app.logging2.AdLogger as LogTagHolder
import java.io.File

/**
 * 另存一份控制台输出内容的工具类
 */
class AppLogger {
    var tagPrefix: String = NativeStringDecoder.decode(byteArrayOf(), 179)
    var enabled: Boolean = false

    val tagLoggers = LruCache<String, LogTagHolder>(32)

    /**
     * Reads tagPrefix and enabled from the singleton once, so changes made after the first log
     * reach neither the file name prefix nor the console setting.
     */
    val loader = lazy {
        AdContext().apply {

            val config = Xlog.XLogConfig().apply {
                val file = AppContextHolder.application.run {
                    // Falls back to the internal cache directory when there is no external cache
                    // directory.
                    externalCacheDir ?: cacheDir
                }
                val logPath = File(
                    file,
                    NativeStringDecoder.decode(byteArrayOf(), 133),
                )
                mode = 0
                logdir = logPath.absolutePath
                val fileName = getInstance().tagPrefix
                nameprefix = fileName
                compressmode = 0
                compresslevel = 0
                cachedir = ""
                cachedays = 0
                level = 0
            }
            Xlog().apply {
                // Keeps log files for at most 604800 seconds, which is seven days.
                setMaxAliveTime(0L, (60 * 60 * 24 * 7).toLong())
                Log.setLogImp(this)
            }

            Log.setConsoleLogOpen(getInstance().enabled)
            Log.appenderOpen(
                config.level, config.mode, config.cachedir, config.logdir, config.nameprefix, config.cachedays,
            )

            LoadingState.instance.value.loading.observeForever(SingleEventObserver(LogFlushObserver.instance))
        }
    }

    fun log(level: Int, tag: String, msg: String, throwable: Throwable?) {
        var msg = msg
        // Returning before loader is read means nothing is set up while logging stays disabled.
        if (!enabled) {
            return
        }
        val loader = loader.value
        val tag = tagPrefix + NativeStringDecoder.decode(byteArrayOf(), 172) + tag



        if (throwable != null) {
            // The same number goes into the message suffix and the stack trace call, linking the
            // two entries.
            val index = loader.sequence.value.incrementAndGet()
            msg = TextHelper.newBuilderWith(msg)
                .append(NativeStringDecoder.decode(byteArrayOf(), 220))
                .append(index).append(']').toString()

            Log.printErrStackTrace(tag, throwable, decodeText(byteArrayOf(), 50), index)
        }

        // Level 4 (INFO) and any unknown value fall through to info.
        when (level) {
            // android.util.Log.VERBOSE
            2 -> Log.v(tag, msg)

            // android.util.Log.DEBUG
            3 -> Log.d(tag, msg)

            // android.util.Log.WARN
            5 -> Log.w(tag, msg)

            // android.util.Log.ERROR
            6 -> Log.e(tag, msg)

            else -> Log.i(tag, msg)
        }
    }

    class TagLogger(override var tag: String) : LogTagHolder()

    companion object {
        private val instance = lazy { AppLogger() }

        init {
            decodeText(byteArrayOf(), 53)
        }

        @JvmStatic
        fun getInstance(): AppLogger = instance.value
    }
}
