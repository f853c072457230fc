package ad.space

import org.junit.Assert.assertEquals
import org.junit.Test

class RequestParamsTest {

    @Test
    fun aCopyKeepsTheItemId() {
        val params = RequestParams("s", "p", "9001", "t")
        params.setAid("a7")
        assertEquals("a7", params.copy().getAid())
    }
}
