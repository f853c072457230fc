package app.ads.callback

import ad.space.RequestParams
import ad.space.SpaceKey
import app.ads.core.AbstractSessionHandler
import app.ads.sdk.core.config.loader.AdLoader
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class AdRegistryTest {

    private class Handler(private val network: String) : AbstractSessionHandler() {
        override fun bindSpaceKey(spaceKey: SpaceKey) {}
        override fun getName(): String = network
        override fun createLoader(requestParams: RequestParams): AdLoader = throw UnsupportedOperationException()
    }

    @Test
    fun aNetworkHandlerIsFoundByThePlatformOfASpaceKeyAndTheFirstRegistrationStays() {
        val registry = AdRegistry.getInstance()
        val first = Handler("registry-test-net")
        val second = Handler("registry-test-net")

        assertFalse(registry.register(first))
        assertFalse(registry.add(second))
        assertTrue(registry.add(first))

        assertSame(first, registry[SpaceKey("registry-test-net", "app-id", "key")])
        assertTrue("registry-test-net" in registry)
        assertNull(registry[SpaceKey("registry-other-net", "app-id", "key")])

        assertFalse(registry.remove(second))
        assertNull(registry[SpaceKey("registry-test-net", "app-id", "key")])
    }
}
