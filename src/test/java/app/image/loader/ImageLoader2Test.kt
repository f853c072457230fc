package app.image.loader

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.state.bundle.TaggedValue
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

// The app's image loader (Glide behind it) hands a stored picture to its caller as a bitmap scaled down to the size
// asked for, with rounded corners; a picture that can't be had comes back as an empty value.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageLoader2Test {

    private fun load(model: Any): TaggedValue<Bitmap> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var result: TaggedValue<Bitmap>? = null
        ImageLoader2.getInstance().loadBitmap(app, model, 2, 8, 8) { result = it } // corner radius, then the size
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result!!
    }

    @Test
    fun aStoredPictureComesBackAsABitmapScaledToTheAskedSize() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val file = File(app.cacheDir, "red.png")
        val source = Bitmap.createBitmap(32, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { source.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val bitmap = load(file).value
        assertNotNull(bitmap)
        assertEquals(8, bitmap!!.height)
        assertEquals(Color.RED, bitmap.getPixel(bitmap.width / 2, 4))
    }

    @Test
    fun aMissingPictureComesBackEmpty() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertNull(load(File(app.cacheDir, "none.png")).value)
    }
}
