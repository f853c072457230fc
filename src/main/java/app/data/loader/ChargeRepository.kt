/*
 * Scans a saved storage-access document tree for leftover files belonging to each package and
 * reports them grouped by package. scanGroups drives the walk: for each package it opens the saved
 * tree, finds the top-level folder whose document id equals the root path plus the package name,
 * and descends only through children that lead to one of that package's JunkEntity entry paths.
 * Files found under a matching entry path are handed back through a ResultCallback2 and collected.
 * Two shared flags from FileListLoader control the run: cancelFlag is checked once at the start,
 * while scanningFlag is polled throughout so a scan can stop part-way.
 */
package app.data.loader

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.annotation.RequiresApi
import androidx.documentfile.provider.DocumentFile
import app.cache.PackageUtils
import app.core.viewmodel.AppContextHolder
import app.download.model.DownloadItem
import app.download.model.DownloadItem2
import app.download.model.ItemDetails
import app.download.model.ResultCallback2
import app.junk.entity.JunkEntity
import app.storage.files.FileManager
import app.util.crypto.decodeText
import app.util3.DocumentTreeAccess
import com.x.q.NativeStringDecoder
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class DocumentTreeScanner : FileListLoader() {

    @RequiresApi(Build.VERSION_CODES.N)
    override fun scanGroups(
        packageItems: Map<String, List<JunkEntity>>,
        callback: Consumer<ItemDetails>, id: Int
    ) {
        // A pending cancel is consumed here, so the flag is reset and the next call will scan
        // normally.
        if (cancelFlag().get()) { cancelFlag().set(false); return }
        scanningFlag().set(true)
        val t = System.currentTimeMillis()
        for ((pkg, junks) in packageItems) {
            // Clearing scanningFlag mid-scan still lets the current package emit its partial
            // result; the loop stops before the next package.
            if (!scanningFlag().get()) break
            val acc = mutableListOf<DownloadItem2>()
            val sz = Ref.LongRef()
            val t2 = System.currentTimeMillis()
            // addItem appends each reported item and adds its downloadedBytes to sz, so sz.element
            // is the running total for this package.
            scanStorageRoot2(AppContextHolder.getContext(), junks, pkg) { key, v -> addItem(acc, sz, key, v) }
            val ic = with(PackageUtils) { AppContextHolder.getContext().getAppIconByPackageName(pkg) }
            val u = mutableListOf<DownloadItem2>()
            // Keep only the first item per uri
            val uuv = HashSet<Uri?>()
            // HashSet.add returns false for a uri already seen, so items with uris A, B, A keep
            // only the first two.
            val uu = acc.filter { x -> uuv.add(x.uri) }
            u.addAll(uu)
            // One ItemDetails is emitted per package, even when nothing matched, giving size 0 and
            // an empty list.
            val item = ItemDetails(id, "", pkg, ic, sz.element, null, u, 0)
            callback.accept(item)
        }
    }

    private fun scanStorageRoot2(
        context: Context, junkList: List<JunkEntity>, pkg: String,
        callback: ResultCallback2<String, DownloadItem2>
    ) {
        val instance = DocumentTreeAccess
        // With no saved tree uri the package gets no items; any exception while opening the tree
        // is swallowed, with the same result.
        if (instance.isUriSaved(context)) {
            try {
                val tuneFile = DocumentFile.fromTreeUri(context, instance.getSavedUri()!!)
                tuneFile?.uri?.let { scanMatchingSubfolders(context, it, pkg, junkList, callback) }
            } catch (ei: Exception) { }
        }
    }

    /**
     * Only direct children of the tree root are examined, and a folder qualifies only when its
     * document id exactly equals the root path plus "/" and the package name.
     */
    private fun scanMatchingSubfolders(
        context: Context, parentUri: Uri, pkg: String, junkList: List<JunkEntity>,
        callback: ResultCallback2<String, DownloadItem2>
    ) {
        val folder = DocumentFile.fromTreeUri(context, parentUri) ?: return
        val folders = folder.listFiles()

        for (folder in folders) {
            if (!scanningFlag().get()) return
            if (folder.isDirectory) {
                val childDocId = DocumentsContract.getDocumentId(folder.uri)
                if (matchesDocumentPath(childDocId, pkg)) {
                    collectMatchingFiles(context, folder.uri, pkg, junkList, callback)
                }
            }
        }
    }

    /**
     * Descends only along children whose document id is part of some junk entry path; other
     * children are skipped without being listed. An exception stops the rest of this level
     * silently.
     */
    private fun collectMatchingFiles(
        context: Context, folderUri: Uri, pkg: String, junkList: List<JunkEntity>,
        callback: ResultCallback2<String, DownloadItem2>
    ) {
        try {
            val folder = DocumentFile.fromTreeUri(context, folderUri) ?: return
            for (file in folder.listFiles()) {
                if (!scanningFlag().get()) return
                val childDocId = DocumentsContract.getDocumentId(file.uri)
                val matched = findByDocumentId(childDocId, junkList)
                if (matched != null) {
                    val expectedId =
                        buildTreeDocumentId(FileManager.getEntryPath(matched))
                    // An exact id match means this child is the entry folder itself and is scanned
                    // fully; a partial match means it is an ancestor of the entry, so the search
                    // goes one level deeper.
                    if (childDocId == expectedId) {
                        processTreeRoot(context, childDocId, file.uri, pkg, matched, callback)
                    } else {
                        collectMatchingFiles(context, file.uri, pkg, junkList, callback)
                    }
                }
            }
        } catch (ignored: Exception) { }
    }

    /**
     * The entry path is appended to a fixed prefix from decodeText; a null path becomes the text
     * "null".
     */
    private fun buildTreeDocumentId(path: String?): String {
        return decodeText(byteArrayOf(), 42) + path
    }

    private fun findByDocumentId(docId: String, junkList: List<JunkEntity>): JunkEntity? {
        for (item in junkList) {
            val expected = buildTreeDocumentId(FileManager.getEntryPath(item))
            // This is a substring test, so the first junk in list order whose built id contains
            // docId wins, ancestors of an entry included.
            if (expected.contains(docId)) return item
        }
        return null
    }

    private fun processTreeRoot(
        context: Context, docId: String, folderUri: Uri, pkg: String, junk: JunkEntity,
        callback: ResultCallback2<String, DownloadItem2>
    ) {
        val now = System.currentTimeMillis()
        val source = DocumentFile.fromTreeUri(context, folderUri)
        if (source != null) scanFolderRecursive(context, docId, folderUri, pkg, junk, callback)
    }

    /**
     * Reports every file under the entry folder with the junk's own type values, and reports an
     * empty directory as a single item with fixed type values 7 and 7.
     */
    private fun scanFolderRecursive(
        context: Context, parentId: String, parentUri: Uri, pkg: String, junk: JunkEntity,
        callback: ResultCallback2<String, DownloadItem2>
    ) {
        if (!scanningFlag().get()) return
        val folder = DocumentFile.fromTreeUri(context, parentUri) ?: return
        val folders = folder.listFiles()
        if (folder.isDirectory && folders.isEmpty()) {
            val item = createDownloadItem(
                7,7,
                pkg, junk.desc, folder.name,
                FileManager.getEntryPath(junk) ?: "",
                folder.length(), parentUri
            )
            callback.accept(pkg, item)
        }
        // The empty-folder check runs before this limit. A folder with more than 20 subdirectories
        // is reported on no further, its own files included.
        if (isOverDirectoryLimit(folders)) return
        for (child in folders) {
            val childDocId = DocumentsContract.getDocumentId(child.uri)
            if (child.isFile()) {
                val item = createDownloadItem(
                    junk.component4() ?: 0,                     junk.fileType ?: 0, pkg, junk.desc, child.getName(),
                    FileManager.getEntryPath(junk) ?: "",
                    child.length(),
                    child.uri
                )
                callback.accept(pkg, item)
            } else {
                scanFolderRecursive(context, childDocId, child.uri, pkg, junk, callback)
            }
        }
    }

    private fun isOverDirectoryLimit(folders: Array<DocumentFile>): Boolean {
        var dirCount = 0
        for (folder in folders) { if (folder.isDirectory) dirCount++ }
        // For example, 20 subdirectories pass the check and 21 do not; plain files are not
        // counted.
        return dirCount > 20
    }

    /**
     * Sums all file sizes below the folder into one item instead of listing each file.
     */
    private fun emitFolderUsage(
        context: Context, docId: String, folderUri: Uri, pkg: String, junk: JunkEntity,
        callback: ResultCallback2<String, DownloadItem2>
    ) {
        val size = Ref.LongRef()
        val t = System.currentTimeMillis()
        computeTotalSizeRecursive(context, folderUri) { dataSize -> addToTotal(size, dataSize) }
        val item = createDownloadItem(
            junk.component4() ?: 0,                junk.fileType ?: 0, pkg, junk.desc, NativeStringDecoder.decodeString(byteArrayOf(), 99),
            FileManager.getEntryPath(junk) ?: "",
            size.element,
            folderUri
        )
        callback.accept(pkg, item)
    }

    /**
     * Unlike computeTotalSize, this applies no directory limit and walks every level.
     */
    private fun computeTotalSizeRecursive(
        context: Context, folderUri: Uri, consumer: Consumer<Long>
    ) {
        val folder = DocumentFile.fromTreeUri(context, folderUri) ?: return
        val folders = folder.listFiles()
        if (folders.isEmpty()) return
        for (child in folders) {
            if (child.isDirectory()) {
                val id = DocumentsContract.getDocumentId(child.uri)
                computeTotalSizeRecursive(context, child.uri, consumer)
            } else {
                consumer.accept(child.length())
            }
        }
    }

    private fun matchesDocumentPath(documentId: String, per: String): Boolean {
        val base = getRootPath()
        val s = "$base/$per"
        return documentId == s
    }

    /**
     * Stops at any level with more than 20 subdirectories, so a total found this way can leave out
     * whole subtrees.
     */
    private fun computeTotalSize(
        context: Context, folderUri: Uri, consumer: Consumer<Long>
    ) {
        val folder = DocumentFile.fromTreeUri(context, folderUri) ?: return
        val folders = folder.listFiles()
        if (isOverDirectoryLimit(folders)) return
        for (child in folders) {
            if (child.isFile()) {
                consumer.accept(child.length())
            } else {
                computeTotalSize(context, child.uri, consumer)
            }
        }
    }

    /**
     * A null item name throws a NullPointerException because of the non-null assertion.
     */
    private fun filterByName(
        items: List<DownloadItem>,
        query: String
    ): List<DownloadItem> {
        val result = ArrayList<DownloadItem>()
        for (id in items) {
            if (id.name!!.contains(query)) result.add(id)
        }
        return result
    }

    /**
     * Uses a substring test on a prefixed entry path, like findByDocumentId, but answers only
     * whether any junk matches.
     */
    private fun containsFolder(folderMatch: String, junkList: List<JunkEntity>): Boolean {
        for (item in junkList) {
            val entryPath = NativeStringDecoder.decodeString(byteArrayOf(), 70) + FileManager.getEntryPath(item)
            if (entryPath.contains(folderMatch)) return true
        }
        return false
    }

    private fun addToTotal(ref: Ref.LongRef, appName: Long) { ref.element += appName }
    /**
     * The list and the byte total are updated together, so the total counts every item added,
     * before any deduplication by uri.
     */
    private fun addItem(list: MutableList<DownloadItem2>, ref: Ref.LongRef, key: String, item: DownloadItem2) { list.add(item); ref.element += item.downloadedBytes }
    /**
     * The result is compared with document ids in matchesDocumentPath, so it must match the tree's
     * id format exactly.
     */
    private fun getRootPath(): String = decodeText(byteArrayOf(), 26)

}
