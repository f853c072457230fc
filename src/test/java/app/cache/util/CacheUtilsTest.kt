package app.cache.util

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.SequenceInputStream
import java.util.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

// The cache helpers: a bitmap over a byte limit comes back recompressed, a cleared flag goes off the flag file,
// and a stream is read to its end.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CacheUtilsTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @Test
    fun aBitmapOverTheLimitComesBackRecompressed() {
        val random = Random(1)
        val pixels = IntArray(100 * 100) { random.nextInt() or 0xFF000000.toInt() }
        val origin = Bitmap.createBitmap(pixels, 100, 100, Bitmap.Config.ARGB_8888)

        assertFalse(BitmapUtils.compressToSize(origin, 20_000).sameAs(origin))
    }

    @Test
    fun clearingTheLastFlagLeavesItOffTheFlagFile() {
        StorageUtils.cacheDirPath = null // made again from this test's application
        val store = FlagStore2()
        fun saved() = if (store.file.exists()) String(Base64.decode(store.file.readBytes(), Base64.DEFAULT)) else ""

        store.setBookmarked(5)
        waitFor { saved().contains("5") }
        assertTrue(saved().contains("5"))

        store.clearBookmarked(5)
        waitFor { !saved().contains("5") }
        assertFalse(saved().contains("5"))
    }

    @Test
    fun aStreamIsReadPastWhatItHasAvailable() {
        val stream = SequenceInputStream(ByteArrayInputStream("ab".toByteArray()), ByteArrayInputStream("cd".toByteArray()))

        assertEquals("abcd", String(StorageUtils.readBytes(stream)))
    }
}
