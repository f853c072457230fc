package app.storage

import android.graphics.Point
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MmkvStoresTest {

    // MMKV is set up by the app's start (AppInitializer's process init), as Robolectric makes the manifest's Application.

    @Test
    fun namedStoreKeepsEachKindOfValueForAnotherWrapperOfTheSameId() {
        val writer = NamedMmkvStore("h-test-values")
        writer.putInt("count", 7)
        writer.putLong("time", 1234567890123L)
        writer.putBoolean("flag", true)
        writer.putString("name", "charge")
        writer.putDouble("ratio", 0.25)
        writer.putParcelable("point", Point(3, 4))

        val reader = NamedMmkvStore("h-test-values")
        assertEquals(7, reader.getInt("count", 0))
        assertEquals(1234567890123L, reader.getLong("time", 0L))
        assertTrue(reader.getBoolean("flag", false))
        assertEquals("charge", reader.getString("name", ""))
        assertEquals(0.25, reader.getDouble("ratio", 0.0), 0.0)
        assertEquals(Point(3, 4), reader.getParcelable("point", Point::class.java))
        assertEquals(-1, reader.getInt("missing", -1))

        reader.remove("count")
        assertEquals(0, writer.getInt("count", 0))
        reader.clear()
        assertNull(writer.getParcelable("point", Point::class.java))
    }

    @Test
    fun sectionIsItselfForItsOwnIdAndASeparateStoreOtherwise() {
        val store = NamedMmkvStore("h-test-a")
        assertSame(store, store.section("h-test-a"))
        val other = store.section("h-test-b")
        assertNotSame(store, other)
        other.putBoolean("flag", true)
        assertFalse(store.getBoolean("flag", false))
    }
}
