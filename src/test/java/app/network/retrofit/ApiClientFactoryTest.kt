package app.network.retrofit

import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiClientFactoryTest {

    @Test
    fun clientsForDifferentOptionsShareOneDiskCache() {
        assertSame(ApiClientFactory.clientFor(true, false).cache, ApiClientFactory.clientFor(false, true).cache)
    }
}
