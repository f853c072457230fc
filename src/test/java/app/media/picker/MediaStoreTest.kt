package app.media.picker

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import app.charge.ui.model.ActionEvent
import app.charge.ui.model.MediaItem
import app.databinding10.PageRepository
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The media store as the pickers read it through their repository, one page at a time, and a video delete it refuses.
@RunWith(RobolectricTestRunner::class)
class MediaStoreTest {

    private val app = RuntimeEnvironment.getApplication()

    // Three pictures, each with its file on disk (columns by the names the loader asks for); every delete fails.
    class Media : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("k209", "k137", "k220", "k101", "k174", "k69", "k142", "k247", "k41", "k117")).apply {
                for (id in 1L..3L) {
                    val file = File(context!!.cacheDir, "p$id.jpg").apply { writeText("x") }
                    addRow(arrayOf<Any>(id, "p$id", file.path, 1L, "image/jpeg", "", "b", 1L, 1L, 1L))
                }
            }
        override fun delete(uri: Uri, s: String?, a: Array<String>?): Int = throw IllegalStateException("read-only")
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Before
    fun openTheStore() {
        Robolectric.buildContentProvider(Media::class.java).create("media")
    }

    @Test
    fun theSecondPageOfTwoHoldsOnlyTheThirdPicture() {
        assertEquals(listOf(3L), PageRepository.getInstance().queryPagesPaged(app, "", 2, 2).map { it.id })
    }

    @Test
    fun aVideoTheStoreFailsToDeleteIsNotReportedDeleted() {
        val events = mutableListOf<ActionEvent>()
        val video = MediaItem(4L, "v", "/sdcard/v.mp4", 1000L, "b", 1L, "video/mp4", "")
        assertEquals(0, VideoMediaStore().deleteVideo(app, video) { events.add(it) })
        assertEquals(emptyList<ActionEvent>(), events)
    }
}
