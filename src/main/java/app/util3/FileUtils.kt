/*
 * File helpers: the public DCIM path, the last segment of a path using either slash style, and a
 * chunked byte copy that returns false on any failure.
 */
package app.util3

import android.os.Environment
import app.net.logging.facade.LogFacade
import com.x.q.NativeStringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FileUtils {
    private const val UNIX_SEPARATOR = '/'
    private const val WINDOWS_SEPARATOR = '\\'

	@Suppress("SameParameterValue")
	private fun lastSeparatorIndex(filename: String?): Int {
        if (filename == null) {
            return -1
        }
        val lastUnixPos = filename.lastIndexOf(UNIX_SEPARATOR)
        val lastWindowsPos = filename.lastIndexOf(WINDOWS_SEPARATOR)
        // Takes whichever separator occurs later; lastIndexOf gives -1 when a separator is absent,
        // so a name with neither yields -1, and for "a/b\c" the result is 3.
        return if (lastUnixPos >= lastWindowsPos) lastUnixPos else lastWindowsPos
    }

    fun getDcimPath(): String {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .absolutePath
    }

    fun getFileName(filename: String?): String? {
        if (filename == null) {
            return null
        }
        val index = lastSeparatorIndex(filename)
        // With index -1 the whole name is returned; for "dir/x.jpg" index 3 gives "x.jpg".
        return filename.substring(index + 1)
    }

    /**
     * Copy files
     */
    fun copyFile(
        srcFile: String,
        destFile: String,
    ): Boolean {
		return try {
			var result = false
			val file = File(srcFile)
			if (file.exists()) {
				if (file.isFile) {
					if (file.canRead()) {
						result = true
					}
				}
			}
			// Only an existing, readable regular file is copied; otherwise false is returned
			// without touching the destination.
			if (!result) return false

			val fis = FileInputStream(srcFile)
			val fos = FileOutputStream(destFile)
			// Copies in 1024-byte chunks until read returns -1.
			val buffer = ByteArray(1024)
			while (true) {
				val readLength = fis.read(buffer)
				if (-1 == readLength) {
					break
				}
				fos.write(buffer, 0, readLength)
			}
			fis.close()
			fos.flush()
			fos.close()
			true
		} catch (e: Exception) {
			// Any exception while opening, reading or writing is logged with its message and
			// reported as false.
			LogFacade.errorFormatted(NativeStringDecoder.decodeString(byteArrayOf(), 12), NativeStringDecoder.decodeString(byteArrayOf(), 179) + e.message)
			false
		}
    }
}
