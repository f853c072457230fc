/*
 * Reads, inserts and deletes image entries through the Android MediaStore content provider. On
 * Android 10 and later it uses a volume-specific images URI, and before that the legacy external
 * URI. Every query passes the shared projection to the content resolver and turns each cursor row
 * into a MediaItem through readEntry. It keeps only rows whose duration is positive and that lack
 * at least one of the two path prefixes, then pages the result in memory. Saving copies the file
 * into the DCIM folder before inserting its row and starting a media scan. Deletion asks the user
 * for consent when the resolver refuses access or when a batch is deleted on Android 11 and later.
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
import android.os.Bundle
import android.provider.MediaStore
import app.charge.ui.model.ActionEvent
import app.charge.ui.model.MediaItem
import app.charge.ui.model.ResourceRecord
import app.net.logging.facade.Log2
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import app.util3.FileUtils
import com.x.q.NativeStringDecoder.decodeString
import java.io.File

/**
 * Helper class for querying and managing media files via MediaStore
 */
class MediaStoreHelper : MediaLoader<MediaItem> {
    
    companion object {
        /**
         * JvmField exposes the tag as a plain static field, so Java callers read it without going
         * through the companion accessor.
         */
        @JvmField
        val TAG = decodeString(byteArrayOf(), 53)
    }

    /**
     * Every query in this class passes these twelve column names. readEntry looks its columns up
     * by name, so a column it reads must stay in this list.
     */
    override fun getProjection(): Array<String> {
        return arrayOf(
            decodeString(byteArrayOf(), 121),
            decodeString(byteArrayOf(), 174),
            decodeText(byteArrayOf(), 212),
            decodeText(byteArrayOf(), 196),
            decodeText(byteArrayOf(), 106),
            decodeText(byteArrayOf(), 103),
            decodeString(byteArrayOf(), 122),
            decodeText(byteArrayOf(), 200),
            decodeText(byteArrayOf(), 156),
            decodeString(byteArrayOf(), 82),
            decodeString(byteArrayOf(), 15),
            decodeString(byteArrayOf(), 39),
        )
    }

    /**
     * The source file is copied first, and the MediaStore row then describes the copy, not the
     * original path. The method returns true on every path that returns, so a failed insert is
     * only visible if it throws.
     */
    override fun saveImage(context: Context, imageFilePath: String): Boolean {
        val contentResolver = context.contentResolver

        // The target keeps the source's file name inside the DCIM directory, so saving two files
        // with the same name resolves to the same target path.
        val picFilePath = FileUtils.getDcimPath() + "/" + FileUtils.getFileName(imageFilePath)

        val file = File(picFilePath)
        FileUtils.copyFile(imageFilePath, file.absolutePath)
        // One timestamp is taken and reused for all three time fields in buildMediaValues, so
        // those columns hold identical values.
        val epochNow = System.currentTimeMillis()
        val values = buildMediaValues(context, file, epochNow)
        contentResolver.insert(imagesContentUri(), values)
        val myOnScanCompletedListener = { path: String, uri: Uri ->

        }
        // The scan is requested after the insert, on the copied file's path.
        MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf(), myOnScanCompletedListener)

        return true


    }

    /**
     * The branch follows isScopedStorageAvailable. API 29 and above get a URI built from a named
     * volume, and lower levels get the fixed external images URI. Item URIs for deletion are built
     * on this same base.
     */
    private fun imagesContentUri(): Uri {
        return if (isScopedStorageAvailable()) {
            MediaStore.Images.Media.getContentUri(decodeText(byteArrayOf(), 138))
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
    }

    private fun isScopedStorageAvailable(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * The row carries the file name in two columns, a constant string, the same timestamp three
     * times, a literal zero, the absolute path and the byte length read from disk at call time.
     */
    private fun buildMediaValues(context: Context, file: File, epochNow: Long): ContentValues {
        val values = ContentValues()
        values.put(decodeString(byteArrayOf(), 66), file.name)
        values.put(decodeString(byteArrayOf(), 225), file.name)
        values.put(decodeText(byteArrayOf(), 128), decodeText(byteArrayOf(), 214))
        values.put(decodeText(byteArrayOf(), 180), epochNow)
        values.put(decodeText(byteArrayOf(), 143), epochNow)
        values.put(decodeString(byteArrayOf(), 80), epochNow)
        values.put(decodeString(byteArrayOf(), 246), 0)
        values.put(decodeText(byteArrayOf(), 244), file.absolutePath)
        values.put(decodeText(byteArrayOf(), 102), file.length())

        return values
    }

    /**
     * The return value is the resolver's deleted-row count on success and 0 on every failure or
     * skipped item. The callback receives DELETED on success, and PERMISSION_REQUESTED when a
     * consent prompt has been launched.
     */
    override fun deleteFile(context: Context, image: MediaItem, pictureDeletedLambda: ((ActionEvent) -> Unit)?): Int {
        var rowsDeleted = 0
        // An item with a null or empty subtitle is skipped before any URI is built, so its id is
        // never dereferenced.
        if(image.subtitle.isNullOrEmpty()){
            return rowsDeleted
        }
        val contentResolver = context.applicationContext.contentResolver
        // The non-null assertion on id throws a NullPointerException outside the try block, so a
        // missing id reaches the caller instead of being logged.
        val uri = ContentUris.withAppendedId(
            imagesContentUri(),
            image.id!!
        )
        try {
            // DELETED is fired after this call even when it reports zero rows, because only an
            // exception counts as failure here.
            rowsDeleted = contentResolver.delete(uri, null, null)
            Log2.LogFacade.errorFormatted(decodeText(byteArrayOf(), 8),
                decodeText(byteArrayOf(), 114) + image.subtitle)
        } catch (e: Exception) {
            // The consent prompt is only attempted on API 29 and above, and only when the context
            // can start an intent sender, that is, an Activity. The subtitle travels in the extras
            // bundle so the result handler can tell which item was meant.
            if (isScopedStorageAvailable()) {
                if (e is RecoverableSecurityException && context is Activity) {
                    // Content Resolver doesn't have access to the item, send the request to the user
                    val args = Bundle()
                    args.putString(decodeText(byteArrayOf(), 152), image.subtitle)
                    context.startIntentSenderForResult(
                        e.userAction.actionIntent.intentSender,
                        100, null, 0, 0, 0, args
                    )
                    // we won't know for certain that the delete was successful
                    pictureDeletedLambda?.invoke(ActionEvent.PERMISSION_REQUESTED)
                }
            }
            Log2.LogFacade.errorFormatted(decodeText(byteArrayOf(), 168),
                decodeText(byteArrayOf(), 223) + image.subtitle)
            // Returning here skips the DELETED callback below, so a refused delete reports at most
            // PERMISSION_REQUESTED.
            return 0
        }
        pictureDeletedLambda?.invoke(ActionEvent.DELETED)
        return rowsDeleted
    }

    /**
     * Delete multiple files using a single MediaStore.createDeleteRequest (Android 11+),
     * or fallback to deleting each file individually on pre-R devices.
     */
    fun deleteFiles(context: Context, images: List<MediaItem>, pictureDeletedLambda: ((ActionEvent) -> Unit)?) {
        val contentResolver = context.applicationContext.contentResolver
        // A null id in any item throws before either branch runs.
        val uris = images.map {
            ContentUris.withAppendedId(imagesContentUri(), it.id!!)
        }

        // On API 30 and above, one system dialog covers all URIs and the result arrives only
        // through the Activity's result for request code 100. No callback is fired on this path,
        // and a non-Activity context gets no dialog at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Log2.LogFacade.errorFormatted(decodeString(byteArrayOf(), 175),
                decodeText(byteArrayOf(), 180))
            val request = MediaStore.createDeleteRequest(contentResolver, uris)
            if (context is Activity) {
                // Launch the system delete dialog
                context.startIntentSenderForResult(request.intentSender, 100, null, 0, 0, 0, null)
            }
        } else {
            // Fallback: delete each individually
            Log2.LogFacade.errorFormatted(decodeText(byteArrayOf(), 199),
                decodeString(byteArrayOf(), 136) + uris)
            // Inside this branch the SDK is below R, so the scoped-storage check further down
            // holds only on API 29 devices. Each failure is handled per item and does not stop the
            // loop.
            for (image in images) {
                try {
                    val uri = ContentUris.withAppendedId(imagesContentUri(), image.id!!)
                    contentResolver.delete(uri, null, null)
                } catch (e: Exception) {
                    if (isScopedStorageAvailable()) {
                        if (e is RecoverableSecurityException && context is Activity) {
                            val args = Bundle()
                            args.putString(decodeString(byteArrayOf(), 23), image.subtitle)
                            context.startIntentSenderForResult(
                                e.userAction.actionIntent.intentSender,
                                100, null, 0, 0, 0, args
                            )
                            pictureDeletedLambda?.invoke(ActionEvent.PERMISSION_REQUESTED)
                        }
                    }
                }
            }
            // Fired once after the loop regardless of how many individual deletes succeeded, and
            // possibly after one or more PERMISSION_REQUESTED events.
            pictureDeletedLambda?.invoke(ActionEvent.DELETED)
        }
    }

    /**
     * The path is bound as the single selection argument, and the result list is not paged. Rows
     * added before an exception stay in the returned list.
     */
    fun queryByPath(context: Context, path: String ):  MutableList<MediaItem> {
        val retList = mutableListOf<MediaItem>()
        val contentResolver = context.contentResolver
        var selection: String ?= null
        var selectionArgs: Array<String> ?= null
        selection = decodeText(byteArrayOf(), 60)
        selectionArgs = arrayOf(path)
        val sortOrder = decodeText(byteArrayOf(), 54)
        val projection = getProjection()
        val imageUri = imagesContentUri()
        try {
            contentResolver.query(imageUri,
                projection, selection, selectionArgs, sortOrder)?.apply {
                this.use { it ->
                    it.moveToFirst()
                    // The first row is read separately after moveToFirst, and the loop below
                    // continues from the second row with moveToNext.
                    val entryImage = readEntry(context, it)
                    entryImage?.let {
                        // A row is dropped only when it has both prefixes or a non-positive
                        // duration. The condition is equivalent to not having both prefixes while
                        // having a duration above zero.
                        if ((!it.hasSecondaryPathPrefix() || !it.hasPathPrefix()) && it.duration > 0L) {
                            retList.add(it)
                        }
                    }
                    while (it.moveToNext()) {
                        val entryImage = readEntry(context, it) ?: continue
                        if ((!entryImage.hasSecondaryPathPrefix() || !entryImage.hasPathPrefix()) && entryImage.duration > 0L) {
                            retList.add(entryImage)
                        }
                    }
                    if (!it.isClosed) {
                        it.close()
                    }
                }
            }
        } catch (e: Exception) {
            Log2.LogFacade.errorFormatted(decodeString(byteArrayOf(), 160),
                decodeString(byteArrayOf(), 133) + "${e.message}")
        }
        return retList
    }

    /**
     * Despite its name, sortOrder is used as a filter value, and the actual ordering is the fixed
     * dataOrderBy expression.
     */
    override fun queryFiles(context: Context,
                   sortOrder: String,
                   theOffset: Int,
                   retLimit: Int
    ): List<MediaItem> {
        val retList = ArrayList<MediaItem>()
        val imageUri = imagesContentUri()
        val projection = getProjection()

        // When sortOrder equals this constant, both selection and its arguments become null, so
        // the query matches every row the URI exposes.
        val matchAll = sortOrder == decodeString(byteArrayOf(), 38)
        val selectionArgs: Array<String>? = if(matchAll)
            null
        else {
            arrayOf(sortOrder)
        }
        val selection = if(matchAll)
            null
        else {
            decodeString(byteArrayOf(), 142)
        }
        val dataOrderBy = decodeText(byteArrayOf(), 31)

        try {
            val imageCursor = context.applicationContext.contentResolver.query(
                imageUri,
                projection,
                selection,
                selectionArgs,
                dataOrderBy
            )

            // Rows for which readEntry returns null are skipped instead of ending the scan.
            if (imageCursor != null) {
                while(imageCursor.moveToNext()) {
                    val entryImage = readEntry(context, imageCursor)
                    if (entryImage != null && (!entryImage.hasSecondaryPathPrefix() || !entryImage.hasPathPrefix()) && entryImage.duration > 0L) {
                        retList.add(entryImage)

                    }
                }
                imageCursor.close()
            }
        } catch (e: Exception){
            Log2.LogFacade.errorFormatted(decodeText(byteArrayOf(), 26),
                decodeText(byteArrayOf(), 221) + "${e.message}")
        }
        // theOffset counts pages from 1. For example, theOffset 2 with retLimit 20 drops 20 items
        // and returns items 21 to 40. An offset of 0 gives drop a negative count, which Kotlin
        // rejects with an IllegalArgumentException.
        return retList.drop((theOffset - 1) * retLimit).take(retLimit)
    }

    /**
     * Always returns null, so interface callers must handle a null album list from this loader.
     */
    override fun getAlbums(context: Context): List<ResourceRecord>? {
        return null
    }

    fun queryFilesByName(context: Context,
                   sortOrder: String,
                   theOffset: Int,
                   retLimit: Int
    ): MutableList<MediaItem> {
        val retList = mutableListOf<MediaItem>()

        val contentResolver = context.contentResolver
        var selection: String ?= null
        var selectionArgs: Array<String> ?= null
        selection =  decodeString(byteArrayOf(), 178)
        // The parameter sortOrder is captured as the selection argument here, before the local of
        // the same name shadows it on the next line for the query's ordering.
        selectionArgs = arrayOf(sortOrder)
        val sortOrder = decodeText(byteArrayOf(), 170)
        val projection = getProjection()
        val imageUri = imagesContentUri()
        try {
            contentResolver.query(imageUri,
                projection, selection, selectionArgs, sortOrder)?.apply {
                this.use { it ->
                    it.moveToFirst()
                    val entryImage = readEntry(context, it)
                    entryImage?.let {
                        if ((!it.hasSecondaryPathPrefix() || !it.hasPathPrefix()) && it.duration > 0L) {
                            retList.add(it)
                        }
                    }
                    while (it.moveToNext()) {
                        val entryImage = readEntry(context, it) ?: continue
                        if ((!entryImage.hasSecondaryPathPrefix() || !entryImage.hasPathPrefix()) && entryImage.duration > 0L) {
                            retList.add(entryImage)
                        }
                    }
                    if (!it.isClosed) {
                        it.close()
                    }
                }
            }
        } catch (e: Exception) {
            Log2.LogFacade.errorFormatted(decodeText(byteArrayOf(), 33),
                decodeText(byteArrayOf(), 206) + "${e.message}")
        }
        // Paging works as in queryFiles, on the filtered list, and the result is returned as a new
        // mutable list.
        return retList.drop((theOffset - 1) * retLimit).take(retLimit).toMutableList()
    }

    @Suppress("SameParameterValue")
    override fun readEntry(context: Context, cursor: Cursor): MediaItem? {
        // Size and path are read first, so rows with a missing path, a negative size or a file
        // that TextHelper reports absent are rejected before any other column is read.
        val sizeIndex = cursor.getColumnIndex(decodeString(byteArrayOf(), 101))
        val dataIndex = cursor.getColumnIndex(decodeText(byteArrayOf(), 220))
        val fileSize = cursor.getLong(sizeIndex)
        val filePath = cursor.getString(dataIndex)
        if(filePath.isNullOrEmpty() || fileSize < 0 || !TextHelper.fileExists(filePath )){
            return null
        }
        val idColumn = cursor.getColumnIndex(decodeText(byteArrayOf(), 209))
        val id = cursor.getLong(idColumn)

        val nameColumn = cursor.getColumnIndex(decodeString(byteArrayOf(), 137))
        val name = cursor.getString(nameColumn)

        val mimeTypeColumn = cursor.getColumnIndex(decodeString(byteArrayOf(), 174))
        val mimeType = cursor.getString(mimeTypeColumn)

        val descColumn = cursor.getColumnIndex(decodeString(byteArrayOf(), 69))
        val desc = cursor.getString(descColumn)

        val bucketColumn = cursor.getColumnIndex(decodeText(byteArrayOf(), 142))
        val bucket = cursor.getString(bucketColumn)
        val durationColumn = cursor.getColumnIndex(decodeText(byteArrayOf(), 247))
        // The stored duration is scaled by 1000. A stored 5 becomes 5000, and a stored 0 stays 0,
        // which the callers' duration check then filters out.
        val duration = cursor.getLong(durationColumn) * 1000

        val widthColumn = cursor.getColumnIndex(decodeString(byteArrayOf(), 41))
        val width = cursor.getLong(widthColumn)
        val heightColumn = cursor.getColumnIndex(decodeString(byteArrayOf(), 117))
        val height = cursor.getLong(heightColumn)

        // A zero width or height rejects the row even after all other columns were read, so such
        // entries never reach any caller's list.
        if (width == 0L || height == 0L) {
            return null
        }

        return MediaItem(id, name, filePath, duration, bucket, fileSize, mimeType, desc)
    }
}
