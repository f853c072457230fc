package app.net.model

import app.init2.TaskRegistry
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The start runs the registered initializers; this one puts its pair into the task table.
@RunWith(RobolectricTestRunner::class)
class AdViewHolderTest {

    @Test
    fun theStartPutsItsPairIntoTheTaskTable() {
        val key = NativeStringDecoder.decodeString(byteArrayOf(), 48)
        val entry = TaskRegistry.getInstance().items.single { it.key == key }
        assertEquals(decodeText(byteArrayOf(), 227), entry.value)
    }
}
