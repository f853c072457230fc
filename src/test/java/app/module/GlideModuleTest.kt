package app.module

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.icon.loader.ZipEntryModel
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Glide loads the app's module by its generated name, so a zip entry's model reads through the app's loader. */
@RunWith(RobolectricTestRunner::class)
class GlideModuleTest {

    @After
    fun tearDown() = Glide.tearDown()

    @Test
    fun aZipEntryModelLoadsThroughTheAppsRegisteredLoader() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val zip = File(app.cacheDir, "icons.zip")
        ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("a.png")); it.write(byteArrayOf(1, 2, 3)) }
        val model = ZipEntryModel.of(zip.path, "a.png")

        @Suppress("UNCHECKED_CAST")
        val loader = Glide.get(app).registry.getModelLoaders(model).single() as ModelLoader<ZipEntryModel, InputStream>
        var read: ByteArray? = null
        val fetcher = loader.buildLoadData(model, 0, 0, Options())!!.fetcher
        fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<InputStream> {
            override fun onDataReady(data: InputStream?) { read = data!!.readBytes() }
            override fun onLoadFailed(e: Exception) = throw e
        })
        fetcher.cleanup()
        assertEquals(listOf<Byte>(1, 2, 3), read!!.toList())
    }
}
