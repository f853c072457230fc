/*
 * Checks, sizes and deletes files and directories given as File objects or path strings. Each path
 * overload goes through asFile, so a null or empty path becomes null and takes that method's null
 * branch. Deletion recurses through deleteDirectory, which empties a directory from the bottom up
 * before removing it. It stops at the first failed delete, and anything already removed stays
 * removed. deleteMatching applies its filter only to the top level, and the two nested filters
 * choose between clearing only plain files and clearing everything. Existence checks can fall back
 * to opening the path as a content URI.
 */
package app.util3

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.x.q.NativeStringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileNotFoundException
import java.io.IOException

object FileUtils3 {
    /**
     * Uses the internal cache directory when externalCacheDir is null, for example when external
     * storage is unavailable.
     */
    fun getCacheDirectory(context: Context): File = context.externalCacheDir ?: context.cacheDir

    fun getCacheFile(context: Context): File = File(getCacheDirectory(context), NativeStringDecoder.decodeString(byteArrayOf(), 97))

    /**
     * Returns an empty string when the storage state differs from the decoded state string.
     */
    fun getExternalStorageRoot(): String = if (Environment.getExternalStorageState() == NativeStringDecoder.decodeString(byteArrayOf(), 216)) Environment.getExternalStorageDirectory().absolutePath else ""

    fun isExistingDirectory(file: File?): Boolean = file != null && file.exists() && file.isDirectory

    fun isExistingDirectory(path: String?): Boolean = isExistingDirectory(asFile(path))

    fun isExistingFile(file: File?): Boolean = file != null && file.exists() && file.isFile

    fun isExistingFile(path: String?): Boolean = isExistingFile(asFile(path))

    fun fileExists(context: Context, file: File): Boolean = file.exists() || pathExists(context, file.absolutePath)

    // Falls back to probing the path as a content URI on Android Q and later.
    fun pathExists(context: Context, path: String): Boolean {
        val file = asFile(path)
        if (file == null) return false
        // The plain file check runs first; the content URI probe runs only when no file exists at
        // that path.
        return file.exists() || isContentUriAccessible(context, path)
    }

    /**
     * RegularFileFilter accepts only regular files, so subdirectories and their contents are kept.
     */
    fun clearFiles(file: File?): Boolean = deleteMatching(file, RegularFileFilter())

    fun clearFiles(path: String?): Boolean = clearFiles(asFile(path))

    /**
     * Every child is accepted, so subdirectories are removed recursively while the directory
     * itself stays.
     */
    fun clearDirectory(file: File?): Boolean = deleteMatching(file, AcceptAllFilter())

    fun clearDirectory(path: String?): Boolean = clearDirectory(asFile(path))

    fun getSize(file: File?): Long {
        if (file == null) {
            return 0
        }
        return if (file.isDirectory) getDirectorySize(file) else getFileSize(file)
    }

    fun getSize(path: String?): Long = getSize(asFile(path))

    fun deletePath(file: File?): Boolean {
        if (file == null) {
            return false
        }
        return if (file.isDirectory) deleteDirectory(file) else deleteFile(file)
    }

    fun deletePath(path: String?): Boolean = deletePath(asFile(path))

    fun deleteMatchingPath(path: String?, fileFilter: FileFilter?): Boolean = deleteMatching(asFile(path), fileFilter)

    // Deletes the direct children accepted by the filter; the directory itself is kept.
    fun deleteMatching(file: File?, fileFilter: FileFilter?): Boolean {
        if (file == null || fileFilter == null) {
            return false
        }
        // A missing target counts as already cleared, but an existing plain file is refused with
        // false.
        if (!file.exists()) {
            return true
        }
        if (!file.isDirectory) {
            return false
        }
        // listFiles returns null on an I/O error, which is treated like an empty directory and
        // reports success.
        val listFiles = file.listFiles()
        if (listFiles != null && listFiles.isNotEmpty()) {
            for (file2 in listFiles) {
                if (fileFilter.accept(file2)) {
                    if (file2.isFile) {
                        // Returns at the first failure: entries listed earlier are already gone
                        // and later ones are not touched.
                        if (!file2.delete()) {
                            return false
                        }
                    } else if (file2.isDirectory && !deleteDirectory(file2)) {
                        return false
                    }
                }
            }
        }
        return true
    }

    private fun deleteDirectory(file: File?): Boolean {
        if (file == null) {
            return false
        }
        if (!file.exists()) {
            return true
        }
        if (!file.isDirectory) {
            return false
        }
        val listFiles = file.listFiles()
        if (listFiles != null && listFiles.isNotEmpty()) {
            for (file2 in listFiles) {
                if (file2.isFile) {
                    if (!file2.delete()) {
                        return false
                    }
                } else if (file2.isDirectory && !deleteDirectory(file2)) {
                    return false
                }
            }
        }
        // The directory is deleted last because File.delete fails on a directory that still has
        // contents.
        return file.delete()
    }

    /**
     * A missing path counts as deleted, while an existing path that is not a regular file gives
     * false.
     */
    private fun deleteFile(file: File?): Boolean = file != null && (!file.exists() || file.isFile && file.delete())

    private fun getDirectorySize(file: File): Long {
        var length: Long = 0
        if (!isExistingDirectory(file)) {
            return 0
        }
        val listFiles = file.listFiles()
        if (listFiles != null) {
            if (listFiles.isNotEmpty()) {
                for (file2 in listFiles) {
                    // Only non-directory entries add their length, so nested directories
                    // contribute just the files inside them.
                    length += if (file2.isDirectory) getDirectorySize(file2) else file2.length()
                }
            }
        }
        return length
    }

    private fun getFileSize(file: File?): Long = if (file != null && isExistingFile(file)) file.length() else 0

    fun asFile(path: String?): File? {
        var file: File? = null
        if (path != null) {
            // An empty path gives null rather than a File for the current directory.
            if (path.length > 0) {
                file = File(path)
            }
        }
        return file
    }

    private fun isContentUriAccessible(context: Context, uriString: String): Boolean {
        // Below Android Q the probe is skipped and reports false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // Any non-null descriptor means the URI could be opened. It is closed at once, and
                // an IOException on close still counts as accessible.
                val openAssetFileDescriptor = context.contentResolver.openAssetFileDescriptor(Uri.parse(uriString), NativeStringDecoder.decodeString(byteArrayOf(), 105))
                if (openAssetFileDescriptor != null) {
                    try {
                        openAssetFileDescriptor.close()
                        return true
                    } catch (e: IOException) {
                        return true
                    }
                }
                return false
            } catch (e: FileNotFoundException) {
                // Only FileNotFoundException is caught; other exceptions from opening the URI
                // reach the caller.
                return false
            }
        }
        return false
    }

    class AcceptAllFilter : FileFilter {
        override fun accept(file: File?): Boolean = true
    }

    class RegularFileFilter : FileFilter {
        override fun accept(file: File): Boolean = file.isFile
    }
}
