package app.logging3

import app.logging2.AppLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A logger named by its callers hands its sub-tags on to the app logger's tag table.
@RunWith(RobolectricTestRunner::class)
class TaggedLoggerTest {

    @Test
    fun aNamedLoggersSubTagIsTheAppLoggersTagLogger() {
        val logger = Logger2.loggerFor("feed").withTag("net")
        logger.info("load", "started", null)
        val held = AppLogger.getInstance().tagLoggers.get("feed:net")
        assertNotNull(held)
        assertEquals("feed:net", held!!.tag)
    }
}
