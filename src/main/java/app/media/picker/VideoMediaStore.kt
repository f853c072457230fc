/*
 * Lists, saves and deletes videos through the MediaStore content provider. queryVideos runs one
 * query using getProjection and getVideoUri, turns each row into a MediaItem through fromCursor,
 * filters the items and then pages them in memory. saveVideo copies a file into the DCIM folder,
 * inserts a row built by buildMediaValues and asks the media scanner to index the file.
 * deleteVideo removes one row by id and, on API 29 and above, can launch the system consent dialog
 * when the provider refuses.
 */
package app.media.picker

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.charge.ui.model.ActionEvent
import app.charge.ui.model.MediaItem
import app.charge.ui.model.ResourceRecord
import app.net.logging.facade.LogFacade
import app.util.crypto.decodeText
import app.util3.FileUtils
import com.x.q.NativeStringDecoder
import java.io.File

/**
 * Video loader using Android MediaStore API.
 *
 * Handles:
 * - Fetching video list with path prefix filter
 * - Saving new video to gallery (Scoped Storage compatible)
 * - Deleting video, asking the user for consent on RecoverableSecurityException
 */
class VideoMediaStore : MediaLoader<MediaItem> {

    companion object {
        /**
         * JvmField exposes the tag as a plain static field, so Java callers read it without a
         * Companion accessor.
         */
        @JvmField
        val logTag = NativeStringDecoder.decodeString(byteArrayOf(), 116)
    }

    // ===================== Query =====================

    override fun queryVideos(
        context: Context,
        pathPrefix: String,
        page: Int,
        pageSize: Int
    ): List<MediaItem> {
        val items = mutableListOf<MediaItem>()
        val resolver = context.applicationContext.contentResolver

        val selection: String?
        val selectionArgs: Array<String>?

        if (pathPrefix != NativeStringDecoder.decodeString(byteArrayOf(), 234)) {
            // The selection takes exactly one argument, the caller's prefix; in the other branch
            // no selection is passed, so every video row is returned.
            selection = NativeStringDecoder.decodeString(byteArrayOf(), 168)
            selectionArgs = arrayOf(pathPrefix)
        } else {
            selection = null
            selectionArgs = null
        }

        val projection = getProjection()
        val sortOrder = decodeText(byteArrayOf(), 57)
        val contentUri = getVideoUri()

        try {
            val cursor = resolver.query(contentUri, projection, selection, selectionArgs, sortOrder)

            // use closes the cursor when the block ends, even if fromCursor throws partway through
            // the rows.
            cursor?.use { c ->
                c.moveToFirst()
                do {
                    val item = fromCursor(context, c)
                    // An item is kept only if it is non-null, has at least one of its two path
                    // prefixes, and has a positive duration.
                    if (item != null &&
                        (item.hasSecondaryPathPrefix() || item.hasPathPrefix()) &&
                        item.getDuration() > 0
                    ) {
                        items.add(item)
                    }
                } while (c.moveToNext())
                if (!c.isClosed) {
                    c.close()
                }
            }
        } catch (e: Exception) {
            // A failed query is only logged, so callers get whatever items were collected before
            // the failure, possibly none.
            LogFacade.errorFormatted(decodeText(byteArrayOf(), 112), decodeText(byteArrayOf(), 179) + e.message)
        }

        // Pages are 1-based and are cut after filtering. For example, page 3 with pageSize 10
        // drops 20 items and keeps the next 10. A page below 1 makes the drop count negative,
        // which Kotlin's drop rejects with IllegalArgumentException.
        return items.drop((page - 1) * pageSize).take(pageSize)
    }

    // ===================== Save and folders =====================

    override fun saveVideo(context: Context, s: String): Boolean {
        val resolver = context.contentResolver
        val fileUtils = FileUtils
        val videoFile = File(fileUtils.getDcimPath() + "/" + fileUtils.getFileName(s))
        val destPath = videoFile.absolutePath
        // The copy has to finish before buildMediaValues runs, because that method reads the
        // copied file's length.
        fileUtils.copyFile(s, destPath)
        val now = System.currentTimeMillis()
        val contentValues = buildMediaValues(context, videoFile, now)
        val uri = resolver.insert(getVideoUri(), contentValues)
        LogFacade.errorFormatted(NativeStringDecoder.decodeString(byteArrayOf(), 134), NativeStringDecoder.decodeString(byteArrayOf(), 183) + uri)
        // The scan runs asynchronously, so saveVideo returns before indexing is done. It returns
        // true whenever it finishes without throwing, even if insert gave back a null Uri.
        MediaScannerConnection.scanFile(
            context,
            arrayOf<String>(videoFile.path),
            arrayOf<String?>()
        ) { str, uri2 ->
            onScanCompleted(str, uri2)
        }
        return true
    }

    /**
     * Folder listing yields null here, so callers must handle a null list.
     */
    override fun loadFolders(context: Context): MutableList<ResourceRecord>? = null

    // ===================== Delete =====================

    override fun deleteVideo(
        context: Context,
        item: MediaItem,
        callback: ((ActionEvent) -> Unit)?
    ): Int {
        // Items with a null or empty subtitle are skipped and reported as zero rows deleted, and
        // no callback fires.
        if (item.getSubtitle().isNullOrEmpty()) return 0

        val resolver = context.contentResolver
        val contentUri = getVideoUri()
        // The !! throws NullPointerException if the item has no id.
        val itemUri = ContentUris.withAppendedId(contentUri, item.getId()!!)

        val deletedRows: Int
        try {
            deletedRows = resolver.delete(itemUri, null, null)
            LogFacade.errorFormatted(decodeText(byteArrayOf(), 20), NativeStringDecoder.decodeString(byteArrayOf(), 176) + item.getSubtitle())
        } catch (e: Exception) {
            // The consent dialog is launched only on API 29 and above, and only when the context
            // is an Activity. The user's answer arrives in that Activity's onActivityResult with
            // request code 100. The delete is not retried here, and any failure still returns 0.
            if (isScopedStorage() && e is RecoverableSecurityException) {
                if (context is Activity) {
                    val intentSender = e.userAction.actionIntent.intentSender
                    context.startIntentSenderForResult(intentSender, 100, null, 0, 0, 0, null)
                    callback?.invoke(ActionEvent.PERMISSION_REQUESTED)
                }
            }
            LogFacade.errorFormatted(NativeStringDecoder.decodeString(byteArrayOf(), 65), NativeStringDecoder.decodeString(byteArrayOf(), 17) + item.getSubtitle())
            return 0
        }
        // DELETED is sent only after delete returns without throwing, even if it removed zero
        // rows.
        callback?.invoke(ActionEvent.DELETED)
        return deletedRows
    }

    // ===================== Cursor mapping =====================

    override fun fromCursor(context: Context, cursor: Cursor): MediaItem? {
        // getColumnIndex looks up each column by name, so the projection must contain every column
        // read here. The constructor receives the values in a different order than they are read:
        // firstNumber comes before path.
        val id = cursor.getLong(cursor.getColumnIndex(NativeStringDecoder.decodeString(byteArrayOf(), 94)))
        val firstText = cursor.getString(cursor.getColumnIndex(decodeText(byteArrayOf(), 179)))
        val secondText = cursor.getString(cursor.getColumnIndex(decodeText(byteArrayOf(), 86)))
        val thirdText = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(byteArrayOf(), 150)))
        val fourthText = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(byteArrayOf(), 82)))
        val path = cursor.getString(cursor.getColumnIndex(decodeText(byteArrayOf(), 75)))
        val firstNumber = cursor.getLong(cursor.getColumnIndex(NativeStringDecoder.decodeString(byteArrayOf(), 113)))
        val secondNumber = cursor.getLong(cursor.getColumnIndex(decodeText(byteArrayOf(), 105)))
        return MediaItem(id, firstText, secondText, firstNumber, path, secondNumber, thirdText, fourthText)
    }

    // ===================== Helpers =====================

    override fun getProjection(): Array<String> {
        // The order of this array does not matter to fromCursor, which finds each column by name
        // rather than by position.
        val columns = mutableListOf<String>()
        columns.add(decodeText(byteArrayOf(), 58))
        columns.add(NativeStringDecoder.decodeString(byteArrayOf(), 190))
        columns.add(decodeText(byteArrayOf(), 16))
        columns.add(NativeStringDecoder.decodeString(byteArrayOf(), 15))
        columns.add(NativeStringDecoder.decodeString(byteArrayOf(), 182))
        columns.add(decodeText(byteArrayOf(), 115))
        columns.add(decodeText(byteArrayOf(), 221))
        columns.add(decodeText(byteArrayOf(), 74))
        columns.add(NativeStringDecoder.decodeString(byteArrayOf(), 108))
        return columns.toTypedArray<String>()
    }

    private fun getVideoUri(): Uri {
        return if (isScopedStorage()) {
            // From API 29 a content Uri is built for a named storage volume. Older versions use
            // the fixed external-content Uri.
            MediaStore.Video.Media.getContentUri(NativeStringDecoder.decodeString(byteArrayOf(), 136))
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
    }

    private fun isScopedStorage(): Boolean {
        // API level 29 is the release that added scoped storage and RecoverableSecurityException.
        return Build.VERSION.SDK_INT >= 29
    }

    private fun buildMediaValues(context: Context, videoFile: File, timestamp: Long): ContentValues {
        // The file name is stored under two keys, and one timestamp fills three keys. The absolute
        // path goes under the same key that fromCursor reads the path from.
        val cv = ContentValues()
        cv.put(NativeStringDecoder.decodeString(byteArrayOf(), 157), videoFile.name)
        cv.put(NativeStringDecoder.decodeString(byteArrayOf(), 98), videoFile.name)
        cv.put(decodeText(byteArrayOf(), 199), NativeStringDecoder.decodeString(byteArrayOf(), 70))
        cv.put(NativeStringDecoder.decodeString(byteArrayOf(), 40), timestamp)
        cv.put(decodeText(byteArrayOf(), 33), timestamp)
        cv.put(decodeText(byteArrayOf(), 187), timestamp)
        cv.put(decodeText(byteArrayOf(), 75), videoFile.absolutePath)
        cv.put(NativeStringDecoder.decodeString(byteArrayOf(), 63), videoFile.length())
        return cv
    }

    /**
     * Scan results are ignored, and nothing records the scanned path or Uri.
     */
    private fun onScanCompleted(path: String?, uri: Uri?) {
        // MediaScanner connection callback
    }
}
