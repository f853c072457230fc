/*
 * Determines the current process's name and whether it is the app's main process. getProcessName
 * tries reflection, then a file read, then ActivityManager, returns the first non-empty result,
 * and returns "" if all three fail. isMainProcess compares that name with the package name and
 * caches the answer in an atomic tri-state. The ActivityManager fallback reads
 * AppInfoUtils.getContext, so AppInfoUtils.init must have run before that path is reached.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Application
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import okio.buffer
import okio.source
import java.io.FileInputStream
import java.util.concurrent.atomic.AtomicInteger

object ProcessUtils2 {

    fun isMainProcess(context: Context):Boolean{
        val state = mainProcessState.get()
        // Once the state is set, later calls skip the name lookup entirely.
        if (state != -1) {
            return state == 0
        }
        val isMain = getProcessName() == context.packageName
        if (isMain) {
            // compareAndSet from -1 means only the first concurrent caller stores the state.
            // Racing callers compute the same answer, so losing the race is harmless.
            mainProcessState.compareAndSet(-1, 0)
        } else {
            mainProcessState.compareAndSet(-1, 1)
        }
        return isMain
    }

    /**
     * Returns the text after the first colon. For example, "pkg:push" gives "push". A name with no
     * colon, or a colon at index 0, gives "".
     */
    fun getProcessSuffix(name: String):String{
        if (name.isEmpty()) return ""
        val index = name.indexOf(':')
        return if (index > 0) name.substring(index + 1) else ""
    }

    // -1: not determined yet, 0: main process, 1: other process
    private val mainProcessState: AtomicInteger = AtomicInteger(-1)

    private val processNameSource:String = NativeStringDecoder.decodeString(byteArrayOf(),143)

    private fun <T> measure(tag: String, function: () -> T): T {
        val start = System.currentTimeMillis()
        val result = function.invoke()
        val end = System.currentTimeMillis()
        return result
    }

    // Tries reflection first, then the file, then ActivityManager.
    fun getProcessName(): String {
        var processName: String
        var start: Long
        var end: Long
        NativeStringDecoder.decodeString(byteArrayOf(),181).also {
            start = System.currentTimeMillis()
            processName = readProcessNameViaReflection()
            end = System.currentTimeMillis()
        }
        // Each fallback runs only when every earlier source returned an empty string.
        if (processName.isNotEmpty()) {
            return processName
        }
        decodeText(byteArrayOf(),255).also {
            start = System.currentTimeMillis()
            processName = readProcessNameFromFile()
            end = System.currentTimeMillis()
        }
        if (processName.isNotEmpty()) {
            return processName
        }
        decodeText(byteArrayOf(),73).also {
            start = System.currentTimeMillis()
            processName = readProcessNameFromActivityManager()
            end = System.currentTimeMillis()
        }
        return processName
    }

    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun readProcessNameViaReflection(): String {
        try {
            val clz = Class.forName(decodeText(byteArrayOf(),181), false, Application::class.java.classLoader)
            val method =
                    clz.getDeclaredMethod(NativeStringDecoder.decodeString(byteArrayOf(),111))
            method.isAccessible = true
            // A null or non-String result becomes "", which sends getProcessName to the next
            // source.
            return method.invoke(null) as? String ?: ""
        } catch (e: Throwable) {
            e.printStackTrace()
            return ""
        }
    }

    private fun readProcessNameFromFile(): String {
        val text = NativeStringDecoder.decodeString(byteArrayOf(),204)
        return try {
            // The whole file is read as UTF-8. Any read failure yields "" before trimming.
            FileInputStream(text).source().buffer().use {
                it.readUtf8()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }.trim { Character.isIdentifierIgnorable(it) }
    }

    private fun readProcessNameFromActivityManager(): String {
        val pid = Process.myPid()
        val service =
            AppInfoUtils.getContext().getSystemService(decodeText(byteArrayOf(),229)) as? ActivityManager ?: return ""

        val processInfoList = service.runningAppProcesses ?: return ""
        // The entry whose pid matches this process is chosen, taking the last match if several
        // exist. A null list or no match gives "".
        return processInfoList.findLast {
            it.pid == pid
        }?.processName ?: ""
    }
}
