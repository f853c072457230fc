package app.ads.callback

import ad.space.AdState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseAdListenerTest {

    @Test
    fun anAdThatFinishesPlayingIsDeliveredAsEndedAndNotAsAFailure() {
        val delivered = mutableListOf<AdState>()
        val listener = object : BaseAdListener() {
            override fun deliver(state: AdState, err: Int, msg: String) { delivered += state }
        }
        listener.onAdFinish()
        assertEquals(listOf(AdState.ENDED), delivered)
    }
}
