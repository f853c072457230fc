package app.media.picker

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.charge.ui.model.ActionEvent
import app.charge.ui.model.MediaItem
import app.charge.ui.model.ResourceRecord
import app.net.logging.facade.LogFacade
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class VideoMediaLoader : MediaLoader<ResourceRecord> {
    override fun loadVideos(context: Context): List<ResourceRecord?> {
        val videos: MutableList<ResourceRecord?> = ArrayList<ResourceRecord?>()
        val projection = this.projection
        val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI


        val video = ResourceRecord()
        video.uri = decodeText(byteArrayOf(), 193)
        video.title = NativeStringDecoder.decodeString(byteArrayOf(), 18)
        video.key = NativeStringDecoder.decodeString(byteArrayOf(), 192)

        try {
            context.contentResolver.query(
                collection,
                projection,
                null,
                null,
                decodeText(byteArrayOf(), 154)
            )?.use { cursor ->
                cursor.moveToFirst()
                do {
                    val item = this.readVideo(context, cursor)

                    // The first readable video supplies the path of the single summary entry
                    if (item != null && video.path.isNullOrEmpty()) {
                        video.path = item.path
                        videos.add(video)
                    }
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            // On failure the summary entry is still added if it has no path yet
            if (video.path.isNullOrEmpty()) {
                videos.add(video)
            }
            LogFacade.errorFormatted(decodeText(byteArrayOf(), 0), decodeText(byteArrayOf(), 25) + e.message)
        }

        return videos
    }

    override fun getProjection(): Array<String> {
        val arrayList = ArrayList<String>()
        arrayList.add(decodeText(byteArrayOf(), 244))
        arrayList.add(NativeStringDecoder.decodeString(byteArrayOf(), 200))
        arrayList.add(decodeText(byteArrayOf(), 211))
        return arrayList.toTypedArray<String>()
    }

    override fun readVideo(context: Context, cursor: Cursor): ResourceRecord {
        val item = ResourceRecord()
        val bucket =
            cursor.getString(cursor.getColumnIndex(decodeText(byteArrayOf(), 32)))
        val name =
            cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(byteArrayOf(), 34)))
        val selection = decodeText(byteArrayOf(), 112)
        val data =
            cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(byteArrayOf(), 141)))

        item.key = bucket
        item.title = name
        item.path = data
        item.uri = decodeText(byteArrayOf(), 115)

        val sourceUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        context.contentResolver.query(
            sourceUri,
            this.projection, selection + NativeStringDecoder.decodeString(byteArrayOf(), 166),
            arrayOf<String?>(bucket),
            null
        )?.use { cursor2 ->
            item.index = cursor2.getCount()
            if (!cursor2.isClosed) {
                cursor2.close()
            }
        }


        return item
    }

    override fun loadAlbum(
        context: Context,
        bucketId: String,
        page: Int,
        pageSize: Int
    ): MutableList<MediaItem>? {
        return null
    }

    override fun canHandle(context: Context, selectionId: String): Boolean {
        return true
    }

    override fun handleItem(
        context: Context,
        item: MediaItem,
        callback: (ActionEvent) -> Unit
    ): Int {
        return 0
    }
}
