/*
 * Installs a process-wide handler for uncaught exceptions that, on any crash, appends device and
 * app details plus the stack trace to a timestamped file, logs the failure, hands the crash to the
 * previously installed handler and then kills the process. install() must run first: it stores the
 * prior default handler in shared state, and the handler lambda reads that state when a crash
 * arrives. saveCrashLog chooses the directory, builds the file name and writes the text from
 * buildDeviceInfo ahead of the trace. Labels, file names and date patterns all come from decoded
 * strings.
 */
package app.res.about

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import app.core.viewmodel.AppContextHolder
import app.net.logging.facade.LogFacade
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * CrashHandler - Uncaught exception handler that saves crash logs to file
 */
object CrashHandler {
    private val tag = NativeStringDecoder.decodeString(byteArrayOf(), 189)

    /**
     * The handler that was the default before install() replaced it; null if none was set, in
     * which case the crash is not passed on.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * Guards install() so a second call cannot capture uncaughtHandler itself as defaultHandler,
     * which would make the delegation call back into itself.
     */
    private var initialized = false

    /**
     * The order is file, then log, then delegation, so the report is on disk even if a later step
     * fails; a logging failure is swallowed so delegation still runs.
     */
    private val uncaughtHandler = Thread.UncaughtExceptionHandler { thread, throwable ->
        try {
            saveCrashLog(thread, throwable)
            try {
                LogFacade.errorWithThrowableFormatted(throwable, decodeText(byteArrayOf(), 135))
            } catch (e: Exception) {
                // ignore
            }
            defaultHandler?.uncaughtException(thread, throwable)
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        // Reached whether or not saving or delegation threw, so the process ends even when the
        // previous handler returns normally.
        Process.killProcess(Process.myPid())
        System.exit(1)
        throw RuntimeException(decodeText(byteArrayOf(), 173))
    }

    /**
     * Returns true once the report is written and false if anything in the try throws, including a
     * package lookup failure inside buildDeviceInfo.
     */
    private fun saveCrashLog(thread: Thread, throwable: Throwable): Boolean {
        // When the decoded string differs from the external storage state and the storage is
        // removable, the report goes under the internal files directory; otherwise it goes under
        // the app's external files directory.
        val dir: File = if (NativeStringDecoder.decodeString(byteArrayOf(), 102) != Environment.getExternalStorageState()
            && Environment.isExternalStorageRemovable()
        ) {
            File(AppContextHolder.getContext().getFilesDir(), NativeStringDecoder.decodeString(byteArrayOf(), 38))
        } else {
            File(AppContextHolder.getContext().getExternalFilesDir(""), decodeText(byteArrayOf(), 180))
        }

        // The result of mkdirs is not checked; if the directory still does not exist, FileWriter
        // throws and the method returns false.
        if (!dir.exists()) {
            dir.mkdirs()
        }

        // The file name contains the formatted time between decoded prefix and suffix, so crashes
        // that format to the same time share one file.
        val timestamp = SimpleDateFormat(decodeText(byteArrayOf(), 151), Locale.getDefault()).format(Date())
        val builder = StringBuilder()
        TextHelper.appendDecodedWithValue(byteArrayOf(), 124, builder, timestamp)
        val fileName = TextHelper.finishWithDecoded(byteArrayOf(), 82, builder)
        val file = File(dir, fileName)

        DebugLog.logError(NativeStringDecoder.decodeString(byteArrayOf(), 253), decodeText(byteArrayOf(), 240) + file)

        var printWriter: PrintWriter? = null
        var bufferedWriter: BufferedWriter? = null
        try {
            // The true flag opens the file in append mode, so a file with the same name is
            // extended rather than overwritten.
            bufferedWriter = BufferedWriter(FileWriter(file, true))
            printWriter = PrintWriter(bufferedWriter)
            printWriter.print(buildDeviceInfo())
            throwable.printStackTrace(printWriter)
            printWriter.write(decodeText(byteArrayOf(), 62))
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            bufferedWriter?.close()
            printWriter?.close()
        }
    }

    /**
     * Concatenates decoded labels with the model, manufacturer, OS release, SDK level, app version
     * code and name, and the current date formatted by DateUtils; getPackageInfo throws if the
     * package cannot be found, and that exception reaches the catch in saveCrashLog.
     */
    private fun buildDeviceInfo(): String {
        val packageInfo = AppContextHolder.getContext().getPackageManager()
            .getPackageInfo(AppContextHolder.getContext().getPackageName(), PackageManager.GET_ACTIVITIES)
        val sb = StringBuilder()
        sb.append(decodeText(byteArrayOf(), 173))
        sb.append(Build.MODEL)
        sb.append(decodeText(byteArrayOf(), 213))
        sb.append(decodeText(byteArrayOf(), 28))
        sb.append(Build.MANUFACTURER)
        sb.append(decodeText(byteArrayOf(), 102))
        sb.append(NativeStringDecoder.decodeString(byteArrayOf(), 154))
        sb.append(Build.VERSION.RELEASE)
        sb.append(NativeStringDecoder.decodeString(byteArrayOf(), 114))
        sb.append(Build.VERSION.SDK_INT)
        sb.append(NativeStringDecoder.decodeString(byteArrayOf(), 110))
        sb.append(NativeStringDecoder.decodeString(byteArrayOf(), 142))
        sb.append(packageInfo.versionCode)
        sb.append(NativeStringDecoder.decodeString(byteArrayOf(), 192))
        sb.append(NativeStringDecoder.decodeString(byteArrayOf(), 128))
        sb.append(packageInfo.versionName)
        sb.append(NativeStringDecoder.decodeString(byteArrayOf(), 210))
        sb.append(decodeText(byteArrayOf(), 195))
        sb.append(DateUtils.formatDate(Date(), NativeStringDecoder.decodeString(byteArrayOf(), 190)))
        return TextHelper.finishWithDecoded(byteArrayOf(), 174, sb)
    }

    /**
     * Repeated calls return early; the previous default must be read before it is replaced, or it
     * would be lost.
     */
    fun install() {
        if (!initialized) {
            initialized = true
        } else {
            return
        }
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }

}
