/*
 * Finds the name of the running process by trying three sources in order: a reflective static
 * method call, a file read up to its first zero byte, and matching Process.myPid() against
 * ActivityManager's running processes. Each source returns "" on failure so the next one is tried.
 * isMainProcess compares the result with the package name, and extractProcessSuffix returns the
 * part after ':'.
 */
package app.util3

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import app.text.crypto.codec.impl.TextDecoder
import com.strings.runtime.StringDecoder
import java.io.FileInputStream

object ProcessNameResolver {

	private val decodedConstant = StringDecoder.decode(byteArrayOf(), 132)

	private fun readNameFromFile(): String {
		var inputStream: FileInputStream? = null
		return try {
			val path = StringDecoder.decode(byteArrayOf(), 149)
			val buffer = ByteArray(256)
			inputStream = FileInputStream(path)
			var count = 0
			
			var nextByte = inputStream.read()
			// read() yields 0..255 per byte or -1 at end, so reading stops at a NUL byte or end of
			// stream.
			while (nextByte > 0) {
				buffer[count] = nextByte.toByte()
				count++
				nextByte = inputStream.read()
			}
			String(buffer, 0, count)
		} catch (e: Throwable) {
			e.printStackTrace()
			""
		} finally {
			// Runs on both success and failure, so the stream is always closed once opened.
			if (inputStream != null) {
				try {
					inputStream.close()
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}
	}

	@SuppressLint("DiscouragedPrivateApi", "PrivateApi")
	private fun readNameViaReflection(): String {
		return try {
			val className: String =
				TextDecoder.decodeText(byteArrayOf(), 9)
			// Passing false loads the class without running its static initializers.
			val clazz = Class.forName(className, false, Application::class.java.classLoader)
			val method = clazz.getDeclaredMethod(
				TextDecoder.decodeText(byteArrayOf(), 178)
			)
			method.isAccessible = true
			// invoke(null) calls a static method; a non-String result becomes "".
			method.invoke(null) as? String ?: ""
		} catch (e: Throwable) {
			e.printStackTrace()
			""
		}
	}

	private fun readNameFromActivityManager(): String {
		val currentPid = Process.myPid()
		val am =
			AppContext.getContext().getSystemService(StringDecoder.decode(byteArrayOf(), 225)) as? ActivityManager ?: return ""


		val processes = am.getRunningAppProcesses() ?: return ""
		var processName: String? = null
		// Keeps the last entry whose pid matches; a missing service or null list yields "".
		for (process in processes) {
			if (process.pid == currentPid) {
				processName = process.processName
			}
		}
		return processName ?: ""
	}

		fun isMainProcess(context: Context): Boolean {
			val currentProcessName = getProcessName()
			val packageName: String = context.getPackageName()
			// Only an exact match counts, so a name like "pkg:remote" is not the main process.
			return currentProcessName == packageName
		}

		fun extractProcessSuffix(processName: String): String {
			if (processName.isEmpty()) {
				return ""
			}

			var res = ""
			val index: Int = processName.indexOf(':', 0)
			// index > 0 means a leading ':' yields ""; "com.x:push" gives "push".
			if (index > 0) {
				res = processName.substring(index + 1)
			}

			return res
		}

		fun getProcessName(): String {
			var processName = readNameViaReflection()
			// !isNotEmpty() is isEmpty(), so each fallback runs only when the previous source
			// returned "".
			if (!processName.isNotEmpty()) {
				processName = readNameFromFile()
				if (!processName.isNotEmpty()) {
					processName = readNameFromActivityManager()
				}
			}
			return processName
		}
	}
