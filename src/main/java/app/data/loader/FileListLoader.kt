/*
 * Groups junk entries by package into an insertion-ordered map for subclasses, whose scanGroups
 * scans those groups and reports ItemDetails to a consumer. groupByPackage opens each package
 * group with a placeholder entry for that package's Android data path. fillMissingGroups then
 * gives each requested package that has no items a one-entry group labelled with its app name. Two
 * atomic flags, running and stopped, are flipped together by stop() so scanning threads can poll
 * them.
 */
package app.data.loader

import android.net.Uri
import app.cache.PackageUtils
import app.core.viewmodel.AppContextHolder
import app.download.model.DownloadItem2
import app.download.model.ItemDetails
import app.junk.entity.JunkEntity
import app.storage.files.FileManager
import app.util.crypto.decodeText
import app.net.logging.facade.Log2
import app.util3.FileUtils2
import com.x.q.NativeStringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base class cho loader nhóm JunkEntity theo package.
 */
abstract class FileListLoader : ScanTask {

    // AtomicBoolean để thread-safe
    val running = AtomicBoolean(true)
    /**
     * Starts false and is set true only by stop(); cancelledFlag and cancelFlag both return this
     * same object.
     */
    val stopped = AtomicBoolean(false)

    /**
     * Implemented by subclasses to scan the grouped items.
     */
    abstract override fun scanGroups(groups: Map<String, List<JunkEntity>>, consumer: Consumer<ItemDetails>, what: Int)

    /**
     * Allows task to be stopped.
     */
    fun scanningFlag() = running

    fun cancelledFlag() = stopped

    fun cancelFlag() = stopped

    override fun stop() {
        Log2.LogFacade.debugFormatted(decodeText(byteArrayOf(), 21), decodeText(byteArrayOf(), 72))
        // running is cleared before stopped is set, so a thread reading both between these steps
        // can see running false while stopped is still false.
        running.set(false)
        stopped.set(true)
        Log2.LogFacade.debugFormatted(NativeStringDecoder.decodeString(byteArrayOf(), 17), NativeStringDecoder.decodeString(byteArrayOf(), 19)
                + running.get() + decodeText(byteArrayOf(), 211) + stopped.get())
    }

    /**
     * Group JunkEntity theo pkgName
     */
    fun groupByPackage(
        junkItems: MutableList<JunkEntity>
    ): MutableMap<String, MutableList<JunkEntity>> {

        // LinkedHashMap keeps groups in the order each package first appears in junkItems.
        val grouped = LinkedHashMap<String, MutableList<JunkEntity>>()
        for (item in junkItems) {
            val pkg = normalizePackage(item)
            // The first item of a package creates its group with a placeholder at index 0, so
            // every group holds at least one entry; items A and B of one package give
            // [placeholder, A, B] unless the check below skips one.
            val list = grouped.getOrPut(pkg) { mutableListOf(createPlaceholder(item)) }
            // Avoid adding duplicate if item is root path (already added placeholder)
            if (!containsPackagePath(item)) {
                list.add(item)
            }
        }
        return grouped
    }

    fun fillMissingGroups(
        packageNames: MutableList<String>,
        junkItems: MutableList<JunkEntity>
    ): MutableMap<String, MutableList<JunkEntity>> {
        // Groups built from junkItems come first, so a requested package that already has items
        // keeps them and gets no extra entry.
        val grouped = groupByPackage(junkItems)
        for (pkgName in packageNames) {
            if (!grouped.containsKey(pkgName)) {
                val placeholder = createMetaInfo(pkgName)
                grouped.put(pkgName, mutableListOf(placeholder))
            }
        }
        return grouped
    }

    fun createDownloadItem(
        index: Int,
        cardType: Int,
        url: String,
        fileName: String? = "",
        fileType: String? = "",
        packageName: String,
        fileSize: Long,
        contentUri: Uri? = null
    ): DownloadItem2 {

        // A null fileType or fileName becomes an empty string, and the downloaded-size argument
        // starts at 0.
        return DownloadItem2(
            url,
            index, cardType,
            fileType?: "",
            fileName?: "",
            0L, fileSize, packageName,
            uri = contentUri);
    }

    private fun createMetaInfo(
        pkg: String
    ): JunkEntity {
        // The app label is looked up through the application context and turned into a String.
        val label = with(PackageUtils) { AppContextHolder.context().getAppLabelByPackageName(pkg) }.toString()
        return JunkEntity(
            rowId = 0,
            pkgName = pkg,
            appName = label,
            junkType = 1,
            fileType = 0,
            desc = NativeStringDecoder.decodeString(byteArrayOf(), 174),
            filePath = FileUtils2.getAndroidDataPath(pkg),
            rootPath = "",
            strategy = 1,
        )
    }

    private fun createPlaceholder(
        source: JunkEntity
    ): JunkEntity {
        val pkg = normalizePackage(source)
        return JunkEntity(
            rowId = 0,
            pkgName = pkg,
            appName = source.appName,
            junkType = 1,
            fileType = 0,
            desc = NativeStringDecoder.decodeString(byteArrayOf(), 22),
            filePath = FileUtils2.getAndroidDataPath(pkg),
            rootPath = "",
            strategy = 1,
        );
    }

    private fun normalizePackage(
        item: JunkEntity
    ): String {
        var pkg = item.pkgName
        // A null name, an empty name or one special name all map to "", so those items share a
        // single group keyed by the empty string.
        if (pkg.isNullOrEmpty() || pkg == decodeText(byteArrayOf(), 82)) {
            pkg = ""
        }
        return pkg
    }

    private fun containsPackagePath(
        item: JunkEntity
    ): Boolean {

        val pkg = normalizePackage(item)
        val path = FileUtils2.getAndroidDataPath(pkg)
        val entryPath = FileManager.getEntryPath(item)
        // Case-insensitive substring test; a null entry path counts as not containing the data
        // path.
        return entryPath?.contains(path, true) == true
    }
}
