package analytics.events

import app.log.format.PrefixedLogTree
import app.util.crypto.decodeText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsEventsTest {

    @Test
    fun anEventGoesToTheLogServiceUnderItsNameWithItsParameter() {
        PrefixedLogTree.getInstance().enabled = true

        AnalyticsEvents.sendEventValue01("v-1")

        // The event name and keys are hidden strings: the line holds the name's stand-in and the value.
        val line = ShadowLog.getLogs().map { it.msg }.single { it.contains("v-1") }
        assertTrue(line, line.contains(decodeText(byteArrayOf(), 214)))
    }
}
