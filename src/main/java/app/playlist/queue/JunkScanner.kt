/*
 * Groups junk entries by package, measures them on external storage and reports one summary per
 * package to an observer. fillMissingPackages seeds each group with an entry for the package's
 * Android data folder and adds a group for each installed package that has no entries. Its map is
 * the input to scanJunkGroups. cancel() and the scan share two atomic flags: one stops a running
 * scan between packages, and the other makes the next scan call return at once.
 */
package app.playlist.queue

import android.graphics.drawable.Drawable

import com.x.q.NativeStringDecoder

import io.reactivex.rxjava3.functions.Consumer

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

import app.cache.PackageUtils
import app.core.viewmodel.AppContextHolder
import app.download.model.DownloadItem2
import app.download.model.ItemDetails
import app.junk.entity.JunkEntity
import app.net.logging.facade.LogFacade
import app.storage.files.FileManager
import app.util.crypto.decodeText
import app.util3.FileUtils2

object JunkScanner {

    /**
     * Checked before each package, so a package already being scanned still finishes and is
     * emitted. Each scan sets this back to true.
     */
    private val scanning = AtomicBoolean(true)

    // Set by cancel(); makes the next scan call return immediately once.
    private val skipNext = AtomicBoolean(false)

    @JvmField
    val logTag = NativeStringDecoder.decodeString(byteArrayOf(), 190)

    /**
     * A null name, an empty name or one decoded sentinel name all map to the empty key, so such
     * entries share one group.
     */
    private fun JunkEntity.pkgNameOrEmpty(): String {
        val raw = this.pkgName
        return if (raw.isNullOrEmpty() || raw == NativeStringDecoder.decodeString(byteArrayOf(), 137)) "" else raw
    }

    /**
     * Synthetic entry for the package's Android data folder, keeping this entry's appName.
     */
    private fun JunkEntity.buildEntry(): JunkEntity = JunkEntity(
        pkgName = pkgNameOrEmpty(),
        appName = this.appName,
        junkType = 1,
        fileType = 0,
        desc = decodeText(byteArrayOf(), 65),
        filePath = FileUtils2.getAndroidDataPath(pkgNameOrEmpty()),
        rootPath = "",
        strategy = 1,
        updateInfo = ""
    )

    private fun entryForPackage(pkgName: String): JunkEntity {
        val label = with(PackageUtils) { AppContextHolder.getAppContext().getAppLabelByPackageName(pkgName) }.toString()
        return JunkEntity(
            pkgName = pkgName,
            appName = label,
            junkType = 1,
            fileType = 0,
            desc = NativeStringDecoder.decodeString(byteArrayOf(), 207),
            filePath = FileUtils2.getAndroidDataPath(pkgName),
            rootPath = "",
            strategy = 1,
            updateInfo = ""
        )
    }

    /**
     * True when this entry's resolved path includes its package's data-folder path, ignoring case;
     * false when no path resolves.
     */
    private fun JunkEntity.containsPackageName(): Boolean {
        val pkg = pkgNameOrEmpty()
        val androidPath = FileUtils2.getAndroidDataPath(pkg)
        val path = FileManager.getEntryPath(this) ?: return false
        return path.contains(androidPath, ignoreCase = true)
    }

    /**
     * Packs scan results into DownloadItem2 slots. The package goes into name, and junkType and
     * fileType go into status and progress (0 when null). desc goes into url, the size into
     * downloadedBytes and priority into retryCount.
     */
    private fun JunkEntity.toJunkItem(owner: String, path: String, size: Long, priority: Int): DownloadItem2 {
        return DownloadItem2(
            name = owner,
            status = junkType ?: 0,
            progress = fileType ?: 0,
            tag = "",
            url = desc ?: "",
            totalBytes = 0,
            downloadedBytes = size,
            filePath = path,
            retryCount = priority
        )
    }

    // Groups entries by package; each group starts with a synthetic entry for the package's data folder.
    private fun List<JunkEntity>.groupByPackage(): MutableMap<String, MutableList<JunkEntity>> {
        val map = linkedMapOf<String, MutableList<JunkEntity>>()
        forEach { entity ->
            val key = entity.pkgNameOrEmpty()
            // The first entity of a key seeds its group with the data-folder entry. For example,
            // two entries for package a, neither with a path inside a's data folder, give [folder
            // entry, e1, e2].
            val group = map.getOrPut(key) { mutableListOf(entity.buildEntry()) }
            if (!entity.containsPackageName()) {
                group.add(entity)
            }
        }
        return map
    }

    fun fillMissingPackages(
        installedPkgs: List<String>,
        entries: List<JunkEntity>
    ): Map<String, List<JunkEntity>> {
        val groups = entries.groupByPackage()
        installedPkgs.forEach { pkg ->
            if (!groups.containsKey(pkg)) {
                // Existing groups are never replaced; the new entry's label comes from the app
                // label lookup.
                groups[pkg] = mutableListOf(entryForPackage(pkg))
            }
        }
        return groups
    }

    fun scanJunkGroups(
        groups: Map<String, List<JunkEntity>>,
        priority: Int = -1,
        observer: Consumer<ItemDetails>
    ) {
        if (skipNext.get()) {
            skipNext.set(false); return
        }
        scanning.set(true)
        val base = FileUtils2.getExternalStorageRoot()
        // Without a storage root, the observer is never called.
        if (base.isEmpty()) {
            LogFacade.infoFormatted(
                NativeStringDecoder.decodeString(byteArrayOf(), 82),
                NativeStringDecoder.decodeString(byteArrayOf(), 59)
            ); return
        }

        // This return leaves scanJunkGroups itself, since forEach is inline.
        groups.forEach { (pkg, entries) ->
            if (!scanning.get()) return
            var totalSize = 0L
            var ownerLabel = ""
            var details = mutableListOf<DownloadItem2>()

            entries.forEach { entity ->
                if (ownerLabel.isEmpty()) ownerLabel = entity.appName ?: ""
                // return@forEach skips only this entity. Unresolved or empty paths, missing files
                // and sizes of 0 or less add nothing.
                val relPath = FileManager.getEntryPath(entity ) ?: return@forEach
                if (relPath.isEmpty()) return@forEach
                val file = File(base, relPath)
                if (!file.exists()) return@forEach
                val bytes = FileUtils2.getSize(file)
                if (bytes <= 0) return@forEach
                totalSize += bytes
                // For example, files of 4096 and 1024 bytes give a totalSize of 5120 and two
                // items.
                details.add(entity.toJunkItem(pkg, file.path, bytes, priority ))
            }
            val icon: Drawable? = with(PackageUtils) { AppContextHolder.getAppContext().getAppIconByPackageName(pkg) }
            // Emitted for every visited package, even when no files are found (totalSize 0, empty
            // options). The total is stored in timestamp.
            observer.accept(
                ItemDetails(
                    title = ownerLabel,
                    subtitle = pkg,
                    icon = icon,
                    timestamp = totalSize,
                    options = details,
                    priority = priority
                )
            )
        }
    }

    fun cancel() {
        scanning.set(false); skipNext.set(true)
    }
}
