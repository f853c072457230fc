/*
 * Gathers file-system data for junk entries: names of the existing directories directly under the
 * external storage root and under the app root, absolute paths for the entries of one package, and
 * sizes of path lists. Path building runs filterByName, then getEntryPath on each entry, and
 * prefixes the external storage root and a separator. The size helpers hand each path to
 * FileUtils2. removeEmptyFiles changes the caller's list in place. The only state held is the
 * lookupText value, decoded once when the object initializes.
 */
package app.storage.files

import app.core.viewmodel.AppContextHolder
import app.junk.entity.JunkEntity
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import app.util3.FileUtils2
import com.x.q.NativeStringDecoder
import java.io.File

object FileManager {
    val lookupText: String = NativeStringDecoder.decodeString(byteArrayOf(), 86)

    // Rebuilds the path from its non-empty segments, stopping at the first segment containing either marker.
    private fun normalizePath(s: String): String {
        // The split uses the platform separator as a literal delimiter, so "/a//b" gives "", "a",
        // "", "b", which the loop rebuilds as "/a/b".
        val ss = arrayOf(File.separator)
        val list = s.split(*ss)
        val builder = StringBuilder()
        for (s1 in list) {
            if (s1.isEmpty()) {
                continue
            }
            if (s1.contains(NativeStringDecoder.decodeString(byteArrayOf(), 53))
                    || s1.contains(decodeText(byteArrayOf(), 240))) {
                // Breaking drops the matching segment and every segment after it; if no segment
                // was appended, the result is an empty string.
                break
            }
            builder.append(File.separator)
            builder.append(s1)
        }
        val s1 = builder.toString()
        return s1
    }

    /**
     * Only entries that FileUtils2 reports as existing directories pass, so regular files are left
     * out of the listing.
     */
    private fun isFileAccepted(file: File): Boolean {
        return FileUtils2.isExistingDirectory(file)
    }

    private fun isFileAllowed(file: File): Boolean {
        return FileUtils2.isExistingDirectory(file)
    }

    private fun filterByName(list: List<JunkEntity>, s: String): List<JunkEntity> {
        val list1 = ArrayList<JunkEntity>()
        for (entity in list) {
            // An exact, case-sensitive match that keeps the input order.
            if (entity.pkgName == s) {
                list1.add(entity)
            }
        }
        return list1
    }

    /**
     * Prefers rootPath when it is non-null and non-empty; otherwise returns filePath, which may
     * itself be null.
     */
    fun getEntryPath(entity: JunkEntity): String? {
        val sequence: CharSequence? = entity.rootPath
        return if (sequence != null && sequence.isNotEmpty())
            entity.rootPath
        else
            entity.filePath
    }

    fun listAcceptedFileNames(): List<String>? {
        val s = FileUtils2.getExternalStorageRoot()
        // listFiles returns null when the root cannot be listed, and that null is passed on
        // instead of an empty list.
        val files = File(s).listFiles { file -> isFileAllowed(file) }
        val list: ArrayList<String>?
        if (files == null) {
            list = null
        } else {
            list = ArrayList(files.size)
            for (file in files) {
                list.add(file.name)
            }
        }
        return list
    }

    fun listOtherFileNames(): List<String>? {
        val s = FileUtils2.getAppRootDir()
        // Same as listAcceptedFileNames, but lists the app root directory.
        val files = File(s).listFiles { file -> isFileAccepted(file) }
        val list: ArrayList<String>?
        if (files == null) {
            list = null
        } else {
            list = ArrayList(files.size)
            for (file in files) {
                list.add(file.name)
            }
        }
        return list
    }

    fun buildFullPaths(s: String, list: List<JunkEntity>?): List<String>? {
        // Null input, empty input and a package with no matching entries all return null, so
        // callers must check for null.
        if (list == null || list.isEmpty()) {
            return null
        }
        val list1 = filterByName(list, s)
        if (list1.isEmpty()) {
            return null
        }
        val s1 = FileUtils2.getExternalStorageRoot()
        val list2: MutableList<String> = ArrayList()
        for (entity in list1) {
            // Entries with no path are skipped, so the result can be empty but not null.
            val s2 = getEntryPath(entity) ?: continue
            // For example, root "R" and entry path "a/b" give "R/a/b"; an entry path that already
            // starts with a separator gives a doubled separator.
            list2.add(TextHelper.newBuilderWith(s1).append(File.separator).append(s2).toString())
        }
        return list2
    }

    fun withPrefix(s: String): String {
        return NativeStringDecoder.decodeString(byteArrayOf(), 100) + s
    }

    fun totalSize(list: List<String>): Long {
        var l = 0L
        for (s in list) {
            // An empty list gives 0.
            l += FileUtils2.getPathSize(s)
        }
        return l
    }

    fun removeEmptyFiles(list: MutableList<String>) {
        // An explicit iterator lets entries be removed during the walk without a
        // ConcurrentModificationException.
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val s = iterator.next()
            // A missing path counts as size 0, so it is removed along with zero-size paths; this
            // needs AppContextHolder to supply a context.
            val size = if (!FileUtils2.pathExists(AppContextHolder.getContext(), s)) 0L else FileUtils2.getPathSize(s)
            if (size <= 0L) {
                iterator.remove()
            }
        }
    }
}
