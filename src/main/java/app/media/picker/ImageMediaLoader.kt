/*
 * Lists images from the device's external image store and turns each cursor row into a
 * ResourceRecord. queryItems first adds a leading record of its own, then walks the main query's
 * rows and calls readItem for each. readItem runs a second query per row, filtered by that row's
 * id, to count matches. The leading record takes the path of the first added row that has one.
 * Column names come from runtime decoder calls.
 */
package app.media.picker

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.charge.ui.model.ActionEvent
import app.charge.ui.model.MediaItem
import app.charge.ui.model.ResourceRecord
import app.net.logging.facade.Log2
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class ImageMediaLoader : MediaLoader<ResourceRecord> {

    // keylist
    // 定义数据库查询需要查询的键集合
    override fun getProjection(): Array<out String?> {
        // Both the main query and every per-row subquery use this projection, so a change here
        // affects both.
        val keys = ArrayList<String>()
        keys.add(NativeStringDecoder.decodeString(byteArrayOf(), 77))
        keys.add(NativeStringDecoder.decodeString(byteArrayOf(), 97))
        keys.add(NativeStringDecoder.decodeString(byteArrayOf(), 161))
        keys.add(decodeText(byteArrayOf(), 189))
        return keys.toTypedArray()
    }


    // parser
    // 将数据库查询的结果转换为媒体项目 
    override fun readItem(context: Context, cursor: Cursor): ResourceRecord {
        val item = ResourceRecord()
        // Columns are looked up by name, so the projection's order does not matter here.
        val strId = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(byteArrayOf(), 242)))
        val strTitle = cursor.getString(cursor.getColumnIndex(decodeText(byteArrayOf(), 219)))
        val strRow = decodeText(byteArrayOf(), 118)
        val strPath = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(byteArrayOf(), 45)))
        item.key = strId
        item.title = strTitle
        item.path = strPath
        // The selection joins two decoded pieces and binds strId as its only argument, so N rows
        // cost N extra queries.
        val cursorChild = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, getProjection(), strRow + decodeText(byteArrayOf(), 155), arrayOf(strId), null)
        cursorChild?.use { child: Cursor ->
            // 记录子查询结果的数量
            item.index = child.count
            if (!child.isClosed) {
                child.close()
            }
        }
        return item
    }

    // handle
    // 处理查询到的媒体项目列表
    override fun queryItems(context: Context): List<ResourceRecord> {
        val result = ArrayList<ResourceRecord>()
        val projection = getProjection()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // This leading record is always first and is returned even when the query is null or
        // throws.
        val resourceRecord = ResourceRecord()
        resourceRecord.title = NativeStringDecoder.decodeString(byteArrayOf(), 191)
        resourceRecord.key = NativeStringDecoder.decodeString(byteArrayOf(), 122)
        result.add(resourceRecord)
        try {
            context.contentResolver.query(uri, projection, null, null, NativeStringDecoder.decodeString(byteArrayOf(), 32)).use { cursor ->
                if (null == cursor) return result
                // 游标是否存在有效数据，防止空cursor
                if (cursor.moveToFirst()) {
                    do {
                        val item: ResourceRecord? = readItem(context, cursor)
                        if (item != null) {
                            // Rows that contains reports as already present are skipped; the check
                            // scans the whole list each time.
                            if (!result.contains(item)) {
                                // Only the first added row with a non-empty path fills the leading
                                // record.
                                if (resourceRecord.path.isNullOrEmpty()) {
                                    resourceRecord.path = item.path
                                }
                                result.add(item)
                            }
                        }
                    } while (cursor.moveToNext())
                }
            }
        } catch (ex: java.lang.Exception) {
            // Any exception is logged, and rows read before it stay in the result.
            Log2.LogFacade.errorFormatted(decodeText(byteArrayOf(), 80), decodeText(byteArrayOf(), 193) + ex.message)
        }
        return result
    }


    // dispatch
    override fun preload(context: Context, item: MediaItem, callback: ((ActionEvent) -> Unit)?): Int {
        // Returns 0 and never calls the callback.
        return 0
    }

    override fun loadThumbnail(context: Context, path: String, sourceWidth: Int, sourceHeight: Int): List<MediaItem>? {
        return null
    }

    // support-type
    override fun isSupported(context: Context, path: String): Boolean {
        // Accepts any path.
        return true
    }

}
