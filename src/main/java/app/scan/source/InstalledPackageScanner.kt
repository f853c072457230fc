/*
 * Finds junk entries for the filtered installed packages and scans them on disk. subscribe first
 * collects package names, looks up matching junk groups in JunkDataSource, and returns false when
 * there are none. The groups then go through JunkScanner.fillMissingPackages and a ScanTask,
 * chosen by scoped-storage support, which feeds results to the consumer. The task is kept in a
 * field so cancel can stop it, and offer deletes the paths listed in a result's options.
 */
package app.scan.source

import android.os.Build
import androidx.annotation.RequiresApi
import app.core.viewmodel.AppContextHolder
import app.net.logging.facade.LogFacade
import app.cache.PackageUtils
import app.junk.db.JunkDataSource
import app.data.loader.DocumentTreeScanner
import app.data.loader.FileScanner
import app.data.loader.ScanTask
import app.download.model.ItemDetails
import app.playlist.queue.JunkScanner
import app.publish.queue.subscriber.Subscriber
import app.util3.DocumentTreeAccess
import app.util3.FileUtils2
import app.util.crypto.text.decode.decodeText
import com.x.q.NativeStringDecoder
import io.reactivex.rxjava3.functions.Consumer

class InstalledPackageScanner : Subscriber() {
    companion object {
        @JvmField
        val TAG = decodeText(byteArrayOf(), 107)
    }

    override fun getName(): String {
        return NativeStringDecoder.decodeString(byteArrayOf(), 8)
    }

    private var task: ScanTask? = null

    @RequiresApi(Build.VERSION_CODES.N)
    override fun subscribe(consumer: Consumer<ItemDetails>): Boolean {
        val packages = with(PackageUtils) { AppContextHolder.application().getFilteredInstalledPackages() }
        // Ten is only the starting capacity; the list grows to hold every package.
        val packageNames = ArrayList<String>(10)
        for (packageInfo in packages) {
            packageNames.add(packageInfo.packageName)
        }

        val junkGroups = JunkDataSource.instance.findByKeys(packageNames)

        if (junkGroups.isNullOrEmpty()) {
            LogFacade.infoFormatted(decodeText(byteArrayOf(), 44), NativeStringDecoder.decodeString(byteArrayOf(), 130))
            return false
        }

        val groups = JunkScanner.fillMissingPackages(packageNames, junkGroups)

        // DocumentTreeScanner is used when scoped storage is supported, otherwise FileScanner; the
        // choice is made again on each subscribe call, replacing the earlier task.
        task = if (DocumentTreeAccess.isScopedStorageSupported()) {
            DocumentTreeScanner()
        } else {
            FileScanner()
        }
        task?.scanGroups(groups, consumer, 1)
        return true
    }

    /**
     * Does nothing if subscribe has not yet created a task or returned early.
     */
    override fun cancel() {
        if (null != task) {
            task!!.stop()
        }
    }

    /**
     * Returns false only when deleting a path throws; that stops the loop, so later paths stay on
     * disk.
     */
    override fun offer(item: ItemDetails): Boolean {
        var result = false
        try {
            val options = item.options
            if (options != null) {
                for (loader in options) {
                    FileUtils2.deletePath(loader.mimeType)
                }
            }
            result = true
        } catch (e: Exception) {
        }
        return result
    }
}
