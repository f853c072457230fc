package app.config.store

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigStoreTest {

    @Test
    fun aPathGetsTheValueStoredUnderAKeyItContainsAndOthersGetNone() {
        val store = ConfigStore.getInstance().putEntry("/charge/page", "page-value")
        var found: String? = null
        store.resolveValue("/app/charge/page?id=1", null) { found = it }
        assertEquals("page-value", found)

        store.resolveValue("/other/route", null) { found = it }
        assertEquals("", found)
    }
}
