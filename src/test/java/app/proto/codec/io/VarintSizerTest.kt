package app.proto.codec.io

import org.junit.Assert.assertEquals
import org.junit.Test

class VarintSizerTest {

    @Test(timeout = 5000)
    fun aNegativeValueTakesFiveGroups() {
        assertEquals(5, VarintSizer.varintSize(-1))
    }
}
