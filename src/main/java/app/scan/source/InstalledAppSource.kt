/*
 * Finds leftover data belonging to installed apps and hands it to a storage scan that feeds the
 * caller's emitter. subscribe looks up database records for the installed package names and picks
 * a scanner for the storage access mode. It keeps that scanner in scanTask so that cancel can stop
 * it later. offer deletes the paths listed in an item's options.
 */
package app.scan.source

import app.cache.PackageUtils
import app.core.viewmodel.AppContextHolder
import app.data.loader.DocumentTreeScanner
import app.data.loader.FileScanner
import app.data.loader.ScanTask
import app.download.model.ItemDetails
import app.junk.db.JunkDataSource
import app.net.logging.facade.Log2
import app.playlist.queue.JunkScanner
import app.publish.queue.subscriber.Subscriber
import app.util.crypto.decodeText
import app.util3.DocumentTreeAccess
import app.util3.FileUtils2
import com.x.q.NativeStringDecoder
import io.reactivex.rxjava3.functions.Consumer

/**
 * 已安装应用来源
 */

class InstalledAppSource : Subscriber() {

    /**
     * Set only by subscribe, so cancel does nothing until subscribe has started a scan.
     */
    private var scanTask: ScanTask? = null

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 222)
    }

    override fun getName() = decodeText(byteArrayOf(), 141)

    override fun subscribe(emitter: Consumer<ItemDetails>): Boolean {
        // 获取已安装应用的包名
        val installedPackages = with(PackageUtils) { AppContextHolder.getContext().getFilteredInstalledPackages() }
        
        // The same name list serves both the database lookup and the merge step below.
        val packageNames = installedPackages.map { it.packageName }
        Log2.w(NativeStringDecoder.decodeString(byteArrayOf(), 85), decodeText(byteArrayOf(), 109) + installedPackages.size)

        // 按包名查询垃圾数据
        val junkData = JunkDataSource.instance.findByNames(packageNames)
        Log2.w(decodeText(byteArrayOf(), 35), NativeStringDecoder.decodeString(byteArrayOf(), 183) + junkData?.size)

        // A null result and an empty result both end the work with false, and no scanner is
        // created in either case.
        if (junkData.isNullOrEmpty()) {
            Log2.i(decodeText(byteArrayOf(), 39), decodeText(byteArrayOf(), 238))
            return false
        }

        // The merged result from the package names and the records is what the scanner walks,
        // rather than the raw records.
        val installedOnly = JunkScanner.fillMissingPackages(packageNames, junkData)

        // 选择扫描方式
        scanTask = if (DocumentTreeAccess.isScopedStorageSupported()) {
            DocumentTreeScanner()
        } else {
            FileScanner()
        }
        // The emitter is handed through unchanged, so the scanner itself pushes the items it finds
        // to the caller.
        scanTask?.scanGroups(installedOnly, emitter, 16)

        return true
    }
    override fun cancel() {
        scanTask?.stop()
    }

    /**
     * A null options list returns true with nothing deleted; any exception returns false, but
     * deletions already done stay done.
     */
    override fun offer(details: ItemDetails): Boolean {
        return try {
            details.options?.forEach { FileUtils2.deletePath( it.mimeType) }
            true
        } catch (e: Exception) {
            false
        }
    }
}
