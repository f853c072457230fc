package app.chain.resolver

import ad.space.EventBuilder
import ads.config.core.AdConfig
import androidx.test.core.app.ApplicationProvider
import app.sequence.store.SessionTask
import app.state.bundle.Outcome
import app.state.bundle.Transform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResolverChainTest {

    @Test
    fun anEnabledOutcomeFromAListenerComesBackEnabled() {
        val limit = Transform<EventBuilder, Outcome> { Outcome(true, 500021, "limit") }
        AdConfig.instance.addListener(limit)
        try {
            val task = SessionTask("1").apply { connection = EventBuilder(ApplicationProvider.getApplicationContext(), "native") }
            val outcome = ResolverChain.instance.resolve(task)
            assertTrue(outcome.enabled)
            assertEquals(500021, outcome.code)
        } finally {
            AdConfig.instance.removeListener(limit)
        }
    }
}
