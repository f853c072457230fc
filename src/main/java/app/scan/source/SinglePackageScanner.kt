/*
 * Scans junk for one package, named at construction, and reports its label as the scanner name.
 * subscribe looks up junk groups keyed by that single package name. When there are none, it sends
 * one empty ItemDetails and returns false. Otherwise it picks a ScanTask by scoped-storage support
 * and scans the filled-in groups. cancel stops that task, and offer deletes the paths carried by a
 * result.
 */
package app.scan.source

import android.os.Build
import androidx.annotation.RequiresApi
import app.net.logging.facade.LogFacade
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

/**
 * Both properties are var, so changing them after construction changes getName and the key used by
 * the next subscribe.
 */
class SinglePackageScanner(var packageName: String, var label: String) : Subscriber() {

    override fun getName() = label

    private var task: ScanTask? = null

    @RequiresApi(Build.VERSION_CODES.N)
    override fun subscribe(emitter: Consumer<ItemDetails>): Boolean {
        // An empty name returns false before any lookup, and nothing is emitted.
        if (packageName.isEmpty()) {
            return false
        }
        val keys = mutableListOf(packageName)
        val junkGroups = JunkDataSource.instance.findByKeys(keys)
        // Logs the group count, which prints as null when the lookup returns null.
        LogFacade.warnTagged(
            "${NativeStringDecoder.decodeString(byteArrayOf(), 39)}$packageName",
            "${NativeStringDecoder.decodeString(byteArrayOf(), 72)}${junkGroups?.size}"
        )

        val result = true
        if (junkGroups.isNullOrEmpty()) {
            LogFacade.infoFormatted(
                "${decodeText(byteArrayOf(), 148)}$packageName",
                NativeStringDecoder.decodeString(byteArrayOf(), 112)
            )
            // Unlike the other scanners, the no-junk path still sends one empty item to the
            // emitter before returning false.
            emitter.accept(ItemDetails(title = "", subtitle = "", icon = null, timestamp = 0L, options = null))
            return false
        } else {
            // The task is stored before scanning starts, so cancel can reach it while scanGroups
            // runs.
            task = if (DocumentTreeAccess.isScopedStorageSupported()) {
                DocumentTreeScanner()
            } else {
                FileScanner()
            }
            val groups = JunkScanner.fillMissingPackages(keys, junkGroups)
            task?.scanGroups(groups, emitter, 1)
        }
        return result
    }

    override fun cancel() {
        task?.stop()
    }

    /**
     * Each option's mimeType is treated as a file path; a throw stops deletion and returns false,
     * while null options return true.
     */
    override fun offer(item: ItemDetails): Boolean {
        var result = false
        try {
            val options = item.options
            if (options != null) {
                for (value in options) {
                    val path = value.mimeType
                    FileUtils2.deletePath(path)
                }
            }
            result = true
        } catch (e: Exception) {
        }
        return result
    }

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 97)
    }
}
