package app.cache.util

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.SequenceInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The cache helpers: a cleared flag goes off the flag file, and a stream is read to its end.
@RunWith(RobolectricTestRunner::class)
class CacheUtilsTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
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
