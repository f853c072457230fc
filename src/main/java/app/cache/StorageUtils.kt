package app.cache

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.net.logging.facade.LogFacade
import app.text.builder.TextHelper
import app.util.crypto.strings.decode.decodeText
import com.x.q.NativeStringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * Helpers around the on-disk layout:
 *  - External storage root + per-app sub-directories.
 *  - Recursive file/directory size + humanized size strings.
 *  - Recursive delete with optional file-only / accept-all filters.
 *  - File copy + hex-encoded digest + URI availability checks.
 */
object StorageUtils {

    // ===== Filters ============================================================

    /** Filter that passes everything through (used by [deleteAll]). */
    class AcceptAllFilter : FileFilter {
        override fun accept(file: File?): Boolean = true
    }

    /** Filter that passes only regular files (used by [deleteFilesOnly]). */
    class FileOnlyFilter : FileFilter {
        override fun accept(file: File): Boolean = file.isFile
    }

    // ===== Folder helpers =====================================================

    /** Path of [subDir] under [appRootPath], or `""` if no external storage root is available. */
    fun appSubDirPath(subDir: String): String {
        val R = appRootPath()
        return if (R.isNotEmpty()) {
            TextHelper.newBuilderWith(R)
                .append(File.separatorChar)
                .append(subDir)
                .append(File.separatorChar)
                .let { TextHelper.toStringAfterDecoded(byteArrayOf(), 32, it) }
        } else ""
    }

    /** Path of [filename] under [appRootPath], or `""` if no external storage root is available. */
    fun appFilePath(filename: String): String {
        val R = appRootPath()
        return if (R.isNotEmpty()) {
            TextHelper.newBuilderWith(R)
                .append(File.separatorChar)
                .append(filename)
                .toString()
        } else ""
    }

    /** Canonical app root under the external storage root, or `""` if there is none. */
    fun appRootPath(): String {
        val R = externalStorageRoot()
        return if (R.isNotEmpty()) {
            TextHelper.newBuilderWith(R)
                .append(File.separatorChar)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 239))
                .append(File.separatorChar)
                .let { TextHelper.appendAndReturn(byteArrayOf(), 182, it) }
        } else ""
    }

    /** External storage root, or `""` when external storage is not in the expected state. */
    fun externalStorageRoot(): String =
        if (Environment.getExternalStorageState() == decodeText(byteArrayOf(), 227))
            Environment.getExternalStorageDirectory().absolutePath
        else ""

    /** Fixed path prefix followed by [subDir] and a trailing separator. */
    fun prefixedSubDirPath(subDir: String): String {
        val b = StringBuilder()
        b.append(NativeStringDecoder.decodeString(byteArrayOf(), 251))
        b.append(File.separatorChar)
        b.append(decodeText(byteArrayOf(), 187))
        b.append(File.separatorChar)
        b.append(subDir)
        b.append(File.separatorChar)
        return TextHelper.toStringAfterDecoded(byteArrayOf(), 166, b)
    }

    // ===== Availability =======================================================

    /** Returns true when [file] exists OR its path can be opened through the content resolver on API 29+. */
    fun isFileAvailable(context: Context, file: File): Boolean =
        if (file.exists()) true else isPathAvailable(context, file.absolutePath)

    /** Returns true when [path] resolves to a real file/directory or to a URI that can be opened. */
    fun isPathAvailable(context: Context, path: String): Boolean {
        val file = fileOrNull(path) ?: return false
        return if (file.exists()) true else isUriAvailable(context, path)
    }

    private fun isUriAvailable(context: Context, path: String): Boolean {
        if (Build.VERSION.SDK_INT < 29) return false
        val descriptor = try {
            context.contentResolver.openAssetFileDescriptor(
                Uri.parse(path),
                NativeStringDecoder.decodeString(byteArrayOf(), 34)
            )
        } catch (_: FileNotFoundException) {
            return false
        } ?: return false
        try {
            descriptor.close()
        } catch (_: IOException) {
        }
        return true
    }

    // ===== Predicates =========================================================

    /** True when [path] points to an existing regular file. */
    fun isRegularFilePath(path: String?): Boolean =
        isRegularFile(fileOrNull(path))

    /** True when [path] points to an existing directory. */
    fun isDirectoryPath(path: String?): Boolean =
        isExistingDirectory(fileOrNull(path))

    fun isRegularFile(file: File?): Boolean =
        file != null && file.exists() && file.isFile

    fun isExistingDirectory(file: File?): Boolean =
        file != null && file.exists() && file.isDirectory

    /** Resolve [path] to a [File], or `null` when [path] is null/empty. */
    fun fileOrNull(path: String?): File? =
        if (path == null || path.isEmpty()) null else File(path)

    // ===== Size helpers =======================================================

    /** Total bytes for the file OR the recursive sum for the directory at [path]. */
    fun sizeAtPath(path: String?): Long = sizeOf(fileOrNull(path))

    /** Total bytes for the file OR the recursive sum for the directory [file]. */
    fun sizeOf(file: File?): Long {
        if (file == null) return 0L
        return if (file.isDirectory) directoryLength(file) else regularFileLength(file)
    }

    private fun regularFileLength(file: File?): Long =
        if (file != null && isRegularFile(file)) file.length() else 0L

    private fun directoryLength(dir: File): Long {
        if (!isExistingDirectory(dir)) return 0L
        val children = dir.listFiles() ?: return 0L
        if (children.isEmpty()) return 0L
        var total = 0L
        for (child in children) {
            total += if (child.isDirectory) directoryLength(child) else child.length()
        }
        return total
    }

    // ===== Pretty sizes =======================================================

    /** Short human-readable size unit for [bytes]. */
    fun sizeUnit(bytes: Long): String = when {
        bytes < 1000L -> decodeText(byteArrayOf(), 137)
        bytes < 1024000L -> NativeStringDecoder.decodeString(byteArrayOf(), 213)
        bytes < 1048576000L -> decodeText(byteArrayOf(), 123)
        bytes < 1073741824000L -> NativeStringDecoder.decodeString(byteArrayOf(), 107)
        else -> decodeText(byteArrayOf(), 127)
    }

    /** Compact human-readable size string. */
    fun formatSizeShort(bytes: Long): String = when {
        bytes < 1000L -> String.format(
            Locale.getDefault(), decodeText(byteArrayOf(), 141), bytes
        )
        bytes < 10240L -> String.format(
            Locale.getDefault(), decodeText(byteArrayOf(), 152), (bytes / 1024.0f)
        )
        bytes < 102400L -> String.format(
            Locale.getDefault(), decodeText(byteArrayOf(), 137), (bytes / 1024.0f)
        )
        bytes < 1024000L -> String.format(
            Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 233),
            (bytes / 1024.0f).toInt()
        )
        bytes < 10485760L -> String.format(
            Locale.getDefault(), decodeText(byteArrayOf(), 234),
            (bytes / 1024.0f) / 1024.toFloat()
        )
        bytes < 104857600L -> String.format(
            Locale.getDefault(), decodeText(byteArrayOf(), 225),
            (bytes / 1024.0f) / 1024.toFloat()
        )
        bytes < 1048576000L -> String.format(
            Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 223),
            ((bytes / 1024.0f) / 1024.toFloat()).toInt()
        )
        bytes < 10737418240L -> String.format(
            Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 114),
            ((bytes / 1024.0f) / 1024.toFloat()) / 1024.toFloat()
        )
        bytes < 107374182400L -> String.format(
            Locale.getDefault(), decodeText(byteArrayOf(), 203),
            ((bytes / 1024.0f) / 1024.toFloat()) / 1024.toFloat()
        )
        bytes < 1073741824000L -> String.format(
            Locale.getDefault(), decodeText(byteArrayOf(), 11),
            (((bytes / 1024.0f) / 1024.toFloat()) / 1024.toFloat()).toInt()
        )
        else -> String.format(
            Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 41),
            (((bytes / 1024.0f) / 1024.toFloat()) / 1024.toFloat()) / 1024.toFloat()
        )
    }

    /** Human-readable size string. */
    fun formatSize(bytes: Long): String = when {
        bytes < 1000L -> String.format(
            Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 118),
            bytes
        )
        bytes < 10240L -> String.format(
            Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 116),
            (bytes / 1024.0f)
        )
        bytes < 102400L -> String.format(
            Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 69),
            (bytes / 1024.0f)
        )
        bytes < 1024000L -> String.format(
            Locale.getDefault(), decodeText(byteArrayOf(), 202),
            (bytes / 1024.0f).toInt()
        )
        bytes < 10485760L -> String.format(
            Locale.getDefault(), decodeText(byteArrayOf(), 231),
            (bytes / 1024.0f) / 1024.toFloat()
        )
        bytes < 104857600L -> String.format(
            Locale.getDefault(), decodeText(byteArrayOf(), 17),
            (bytes / 1024.0f) / 1024.toFloat()
        )
        bytes < 1048576000L -> String.format(
            Locale.getDefault(), decodeText(byteArrayOf(), 96),
            ((bytes / 1024.0f) / 1024.toFloat()).toInt()
        )
        bytes < 10737418240L -> String.format(
            Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 3),
            ((bytes / 1024.0f) / 1024.toFloat()) / 1024.toFloat()
        )
        bytes < 107374182400L -> String.format(
            Locale.getDefault(), decodeText(byteArrayOf(), 242),
            ((bytes / 1024.0f) / 1024.toFloat()) / 1024.toFloat()
        )
        bytes < 1073741824000L -> String.format(
            Locale.getDefault(), decodeText(byteArrayOf(), 223),
            (((bytes / 1024.0f) / 1024.toFloat()) / 1024.toFloat()).toInt()
        )
        else -> String.format(
            Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 87),
            (((bytes / 1024.0f) / 1024.toFloat()) / 1024.toFloat()) / 1024.toFloat()
        )
    }

    // ===== Deletion (recursive + filtered) ====================================

    /** Delete a single [file] or recursively delete the directory [file]. Returns `false` on error. */
    fun deleteFileOrDirectory(file: File?): Boolean {
        if (file == null) return false
        return if (file.isDirectory) deleteTree(file) else deleteFileIfPresent(file)
    }

    /** Delete the file or directory at [path]. Returns `false` on error. */
    fun deletePath(path: String?): Boolean = deleteFileOrDirectory(fileOrNull(path))

    /** Recursive directory delete; non-directories return false. Missing dirs count as success. */
    private fun deleteTree(dir: File?): Boolean {
        if (dir == null) return false
        if (!dir.exists()) return true
        if (!dir.isDirectory) return false

        val children = dir.listFiles()
        if (!children.isNullOrEmpty()) {
            for (child in children) {
                when {
                    child.isFile -> {
                        if (!child.delete()) return false
                    }
                    child.isDirectory -> {
                        if (!deleteTree(child)) return false
                    }
                }
            }
        }
        return dir.delete()
    }

    /** Delete [file] only if it's a regular file; missing files return true. Directories return false. */
    private fun deleteFileIfPresent(file: File?): Boolean {
        if (file == null) return false
        return !file.exists() || (file.isFile && file.delete())
    }

    /** Delete every child of the dir at [dirPath] using [AcceptAllFilter]. */
    fun deleteAllAtPath(dirPath: String?): Boolean = deleteAll(fileOrNull(dirPath))

    /** Delete every child of [dirFile] (matching [AcceptAllFilter]). */
    fun deleteAll(dirFile: File?): Boolean = deleteChildrenMatching(dirFile, AcceptAllFilter())

    /** Delete only regular-file children of the dir at [dirPath]. */
    fun deleteFilesAtPath(dirPath: String?): Boolean = deleteFilesOnly(fileOrNull(dirPath))

    /** Delete only regular-file children of [dirFile]. */
    fun deleteFilesOnly(dirFile: File?): Boolean = deleteChildrenMatching(dirFile, FileOnlyFilter())

    /** Delete the children of the dir at [dirPath] matching [filter]. Returns `false` when a deletion fails. */
    fun deleteMatching(dirPath: String?, filter: FileFilter?): Boolean =
        deleteChildrenMatching(fileOrNull(dirPath), filter)

    /** Delete the children of [dirFile] matching [filter]. Returns `false` when a deletion fails. */
    fun deleteChildrenMatching(dirFile: File?, filter: FileFilter?): Boolean {
        if (dirFile == null || filter == null) return false
        if (!dirFile.exists()) return true
        if (!dirFile.isDirectory) return false

        val children = dirFile.listFiles()
        if (!children.isNullOrEmpty()) {
            for (child in children) {
                if (!filter.accept(child)) continue
                when {
                    child.isFile -> {
                        if (!child.delete()) return false
                    }
                    child.isDirectory -> {
                        if (!deleteTree(child)) return false
                    }
                }
            }
        }
        return true
    }

    // ===== Hashing + copy =====================================================

    /** Returns the hex-encoded digest of [path]'s contents, or `""` on any IO failure. */
    fun fileDigestHex(path: String?): String {
        val sb = StringBuilder()
        try {
            val stream = FileInputStream(File(path))
            val digest = MessageDigest.getInstance(
                NativeStringDecoder.decodeString(byteArrayOf(27, 127, 72), 227)
            )
            val buffer = ByteArray(10240)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) break
                digest.update(buffer, 0, read)
            }
            stream.close()
            for (b in digest.digest()) {
                val n = b.toInt()
                var hex = Integer.toHexString(n and 0xFF)
                if (hex.length == 1) hex = "0$hex"
                sb.append(hex)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return sb.toString()
    }

    /** Copy the file at [srcPath] to [dstPath]. Returns false for non-regular-file inputs or on error. */
    fun copyFile(srcPath: String, dstPath: String): Boolean {
        return try {
            val src = File(srcPath)
            if (!src.exists() || !src.isFile || !src.canRead()) return false
            val input = FileInputStream(srcPath)
            val output = FileOutputStream(dstPath)
            val buffer = ByteArray(1024)
            while (true) {
                val read = input.read(buffer)
                if (-1 == read) break
                output.write(buffer, 0, read)
            }
            input.close()
            output.flush()
            output.close()
            true
        } catch (e: Exception) {
            LogFacade.errorFormatted(
                NativeStringDecoder.decodeString(byteArrayOf(), 86),
                decodeText(byteArrayOf(), 189) + e.message
            )
            false
        }
    }

    @JvmField
    val label: String = decodeText(byteArrayOf(), 15)
}
