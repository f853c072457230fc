package app.charge.ui.model

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Records are equal by their key, so a hash set keeps one record per key.
@RunWith(RobolectricTestRunner::class)
class ResourceRecordTest {

    @Test
    fun recordsWithTheSameKeyAreOneInAHashSet() {
        val first = ResourceRecord(key = "camera", title = "Camera", path = "/a.jpg")
        val second = ResourceRecord(key = "camera", title = "Camera", path = "/b.jpg")
        assertEquals(1, hashSetOf(first, second).size)
    }
}
