package app.ad.reflect

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The ad info is read from the strings an ad's fields hold.
@RunWith(RobolectricTestRunner::class)
class AdInfoParserTest {

    class Info(val title: String)
    class Ad(val info: Info)

    @After
    fun tearDown() {
        AdInfoParser.setEnabled(false)
    }

    @Test
    fun anAdWhoseStringsHoldNoCodeStillGivesItsInfo() {
        AdInfoParser.setEnabled(true)

        assertEquals("", AdInfoParser.extractAdInfoFallback(Ad(Info("Hello world")))?.code)
    }
}
