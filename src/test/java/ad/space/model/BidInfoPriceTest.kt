package ad.space.model

import org.junit.Assert.assertEquals
import org.junit.Test

class BidInfoPriceTest {

    @Test
    fun thePriceInCentsFollowsTheCpmAndNeverGoesBelowZero() {
        val bid = BidInfo()
        bid.setCpmAndInvalidatePrice("12.345")
        assertEquals(1234, bid.getPercent())

        bid.setCpmAndInvalidatePrice("-3")
        assertEquals(0, bid.getPercent())

        bid.setCpmAndInvalidatePrice("0.5")
        assertEquals(50, bid.getPercent())
    }
}
