/*
 * Lists files from MediaStore and turns each one that parses as an app package archive into an
 * ItemDetails for the emitter. subscribe runs the query and reads the name, path and size of each
 * row, then passes them to buildItem, which may reject the row. The cursor is closed whatever
 * happens. offer deletes the paths held in an item's options, and cancel does nothing.
 */
package app.scan.source

import android.database.Cursor
import android.provider.MediaStore
import app.cache.PackageUtils
import app.core.viewmodel.AppContextHolder
import app.download.model.DownloadItem2
import app.download.model.ItemDetails
import app.net.logging.facade.Log2
import app.publish.queue.subscriber.Subscriber
import app.text.builder.TextHelper.newBuilderWithChar
import app.util.crypto.decodeText
import app.util3.FileUtils2
import com.x.q.NativeStringDecoder
import io.reactivex.rxjava3.functions.Consumer

/**
 * MediaStore 文件来源
 */
class MediaFileSource : Subscriber() {
    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 72)
    }

    override fun getName() = decodeText(byteArrayOf(), 109)

    override fun subscribe(emitter: Consumer<ItemDetails>): Boolean {
        var cursor: Cursor? = null
        try {
            val contentUri = MediaStore.Files.getContentUri(decodeText(byteArrayOf(), 13))
            val projection = arrayOf<String>()
            val selection = decodeText(byteArrayOf(), 98)
            val args = arrayOf<String>()
            // The sort order is null, so rows arrive in whatever order the provider returns them.
            cursor = AppContextHolder.getContext().contentResolver.query(
                contentUri, projection, selection, args, null
            )
            // Only a null cursor makes subscribe return false; every other outcome returns true,
            // including a caught exception.
            if (cursor == null) {
                Log2.w(decodeText(byteArrayOf(), 173), NativeStringDecoder.decodeString(byteArrayOf(), 236))
                return false
            }

            // Each of these throws if the column is missing; the catch below then ends the scan
            // with nothing emitted, and true is still returned.
            val nameCol = cursor.getColumnIndexOrThrow(NativeStringDecoder.decodeString(byteArrayOf(), 67))
            val pathCol = cursor.getColumnIndexOrThrow(decodeText(byteArrayOf(), 254))
            val sizeCol = cursor.getColumnIndexOrThrow(decodeText(byteArrayOf(), 85))

            while (cursor.moveToNext()) {
                val displayName = cursor.getString(nameCol)
                // The declared non-null String type means a null path throws here; the catch then
                // stops the loop, keeping the items already emitted.
                val filePath: String = cursor.getString(pathCol)
                val fileSize = cursor.getLong(sizeCol)

                Log2.w(decodeText(byteArrayOf(), 136), NativeStringDecoder.decodeString(byteArrayOf(), 58) + displayName + decodeText(byteArrayOf(), 71) + filePath + NativeStringDecoder.decodeString(byteArrayOf(), 201) + fileSize)

                buildItem(displayName, fileSize, filePath)?.let { details ->
                    emitter.accept(details)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return true
    }

    /**
     * 解析文件并构建 ItemDetails（使用已知文件大小）
     */
    private fun buildItem(name: String, fileSize: Long, filePath: String): ItemDetails? {
        // The size is read from the row, not from the file, so zero or negative sizes are skipped
        // before any package parsing happens.
        if (fileSize <= 0) {
            Log2.l(decodeText(byteArrayOf(), 60), decodeText(byteArrayOf(), 211))
            return null
        }
        // Rows whose path cannot be read as a package archive give null and are skipped.
        val appInfo = with(PackageUtils) { AppContextHolder.getContext().getArchivePackageInfo(filePath) } ?: run {
            Log2.l(NativeStringDecoder.decodeString(byteArrayOf(), 238), NativeStringDecoder.decodeString(byteArrayOf(), 190))
            return null
        }

        // For a versionName of "1.2" this gives "v1.2 ", and one of two suffixes is then appended
        // depending on whether the package is enabled on the device.
        var desc = newBuilderWithChar('v').append(appInfo.versionName).append(' ').toString()

        if (with(PackageUtils) { AppContextHolder.getContext().isPackageEnabled(appInfo.packageName) }) {
            desc += decodeText(byteArrayOf(), 220)
        } else {
            desc += NativeStringDecoder.decodeString(byteArrayOf(), 254)
        }

        // Exactly one option is built, and it carries the package name, the known size and the
        // file path.
        val options = arrayListOf<DownloadItem2>().apply {
            add(DownloadItem2(
                appInfo.packageName, 5, 6,
                NativeStringDecoder.decodeString(byteArrayOf(), 165), desc, 0, fileSize, filePath, null, 0, null, ""
            ))
        }

        val alternateNames = null
        return ItemDetails(
            8, name, appInfo.packageName, with(PackageUtils) { AppContextHolder.getContext().getAppIcon(appInfo) },
            fileSize, alternateNames, options, 0
        )
    }

    /**
     * Deletion follows the same rules as the other source: a null options list returns true, and
     * any exception returns false without undoing earlier deletions.
     */
    override fun offer(details: ItemDetails): Boolean {
        return try {
            details.options?.forEach { FileUtils2.deletePath( it.mimeType) }
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun cancel() {}
}
