/*
 * Gathers file helpers for path-name parsing, a buffered file copy, counting days from timestamps
 * and picking an app cache directory. Cache lookup runs appCacheDir, then getPreferredCacheDir,
 * then resolveCacheDir. That last step tries a directory tree built under external storage when
 * both the storage state check and the permission check pass. Failing that it uses the context
 * cache directory, and failing that a path made from the package name. Failures are logged through
 * LogFacade rather than thrown.
 */
package app.di.provider

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import app.context.AppContext
import app.net.logging.facade.LogFacade
import com.x.q.ksPA
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.ceil

object StorageUtil
{

    @JvmField
    val defaultText: String? = ksPA.ooOoOooo(byteArrayOf(), 236)
    private val unusedText: String = oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 128)
    private val secondaryText: String = ksPA.ooOoOooo(byteArrayOf(), 16)

    private const val slash = '/'
    private const val backslash = '\\'
    // One day in milliseconds, 86,400,000, kept as a Float so the division in daysSince is
    // fractional.
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000f


    private fun isExternalStorageAvailable(): Boolean {
        // A NullPointerException from the state query is swallowed and replaced by an empty state,
        // so the comparison below decides availability.
        val state = try {
            Environment.getExternalStorageState()
        } catch (e: NullPointerException)
        {
            ""
        }
        return oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 116) == state
    }

    private fun getPreferredCacheDir(context: Context): File? {
        // Fixed to true, so every lookup first attempts the external directory.
        val preferExternal = true

        return resolveCacheDir(context, preferExternal)
    }

    private fun getExternalCacheDir(context: Context): File? {
        val base = File(Environment.getExternalStorageDirectory(), oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 96))
        val parentDir = File(base, oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 39))
        val packageDir = File(parentDir, context.packageName)
        val appDir = File(packageDir, oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 161))

        // Directory creation and the file below happen only when appDir did not already exist; a
        // mkdirs failure returns null so the caller falls back.
        if (!appDir.exists()) {
            if (!appDir.mkdirs()) {
                LogFacade.errorFormatted(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 1), ksPA.ooOoOooo(byteArrayOf(), 25))
                return null
            }

            // An IOException creating this file is logged and ignored, and the method still goes
            // on to the cache subdirectory.
            try {
                File(appDir, ksPA.ooOoOooo(byteArrayOf(), 125)).createNewFile()
            } catch (ignored: IOException) {
                LogFacade.errorFormatted(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 189), ksPA.ooOoOooo(byteArrayOf(), 238))
            }
        }

        val resolvedCacheDir = File(appDir, ksPA.ooOoOooo(byteArrayOf(), 95))

        if (!resolvedCacheDir.exists()) {
            if (!resolvedCacheDir.mkdirs()) {
                LogFacade.errorFormatted(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 34), ksPA.ooOoOooo(byteArrayOf(), 232))
                return null
            }
        }

        return resolvedCacheDir
    }

    private fun hasRequiredPermission(context: Context): Boolean {
        return context.checkCallingOrSelfPermission(ksPA.ooOoOooo(byteArrayOf(), 71)) == PackageManager.PERMISSION_GRANTED
    }

    private fun resolveCacheDir(context: Context, preferExternal: Boolean): File? {
        var result: File? = null

        if (preferExternal && isExternalStorageAvailable() && hasRequiredPermission(context)) {
            result = getExternalCacheDir(context)
        }

        // Reached when external storage was skipped or getExternalCacheDir returned null.
        if (result == null) {
            result = context.cacheDir
        }

        if (result == null) {
            // No cache directory available: log and fall back to a path built from the package name
            val cachePath = oOO00Oo.oOO0OOoo.oOO00Oo.ooOoOooo.ooOoOooo.oOO00(
                byteArrayOf(),
                107,
                StringBuilder()
                    .append(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 172))
                    .append(context.packageName)
            )

            LogFacade.errorFormatted(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 114), String.format(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 55), cachePath))
            // Only a File object is made here; nothing is created on disk.
            result = File(cachePath)
        }

        return result
    }

    // Returns the later of the last '/' and '\' positions, or -1 for null or no separator; for
    // a/b\c.txt that is max(1, 3) = 3.
    fun lastSeparatorIndex(filename: String?): Int {
        if (filename == null) {
            return -1
        }
        val lastUnixPos: Int = filename.lastIndexOf(slash)
        val lastWindowsPos: Int = filename.lastIndexOf(backslash)
        return maxOf(lastUnixPos, lastWindowsPos)
    }

    val dcimPath: String
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .absolutePath


    fun getFileName(filePath: String?): String? {
        if (filePath == null) {
            return null
        }
        // No separator gives -1 + 1 = 0, so the whole path is returned; dir/pic.jpg gives index 3
        // and so pic.jpg.
        return filePath.substring(lastSeparatorIndex(filePath) + 1)
    }

    fun copyFile(sourcePath: String, destPath: String): Boolean {
        try {
            val sourceFile = File(sourcePath)
            // A missing, non-regular or unreadable source returns false without touching the
            // destination.
            if (sourceFile.exists() && sourceFile.isFile && sourceFile.canRead()) {
                val input = FileInputStream(sourcePath)
                // FileOutputStream truncates an existing destination file.
                val output = FileOutputStream(destPath)

                val buffer = ByteArray(1_024)
                var length: Int

                // Copies 1,024-byte chunks until read returns -1 at end of stream.
                while (-1 != input.read(buffer).also { length = it }) {
                    output.write(buffer, 0, length)
                }

                input.close()
                output.flush()
                output.close()
            } else {
                return false
            }
            return true
        } catch (e: Exception) {
            LogFacade.errorFormatted(ksPA.ooOoOooo(byteArrayOf(), 89), ksPA.ooOoOooo(byteArrayOf(), 151) + e.message)
            return false
        }
    }

    // Resolved again on each access, so directories may be created on first use.
    val appCacheDir: File?
        get() = getPreferredCacheDir(AppContext.getAppContext())

    // Whole days elapsed since the given timestamp, rounded up
    fun daysSince(timestamp: Long?): Int {
        if (timestamp == null) return 0

        val now = System.currentTimeMillis()
        val elapsed = now - timestamp

        // Example: 36 hours elapsed is 1.5 days, rounded up to 2; even 1 ms gives 1, and a future
        // timestamp gives zero or a negative count.
        return ceil(elapsed / DAY_MILLIS.toDouble()).toInt()
    }
}
