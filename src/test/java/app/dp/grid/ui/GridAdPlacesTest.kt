package app.dp.grid.ui

import ad.cache.AdCache
import ad.cache.CacheKey
import ad.cache.NativeAd
import app.telemetry.model.ListingItem
import app.telemetry.model.ReservedAlpha
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The grid puts a cached in-feed ad at the first ad place, then one a cycle later, while the cache has ads. */
@RunWith(RobolectricTestRunner::class)
class GridAdPlacesTest {

    private fun cachedAd(publishTime: Long = System.currentTimeMillis()): NativeAd =
        Proxy.newProxyInstance(NativeAd::class.java.classLoader, arrayOf(NativeAd::class.java)) { ad, method, args ->
            when (method.name) { "getPublishTime" -> publishTime; "equals" -> ad === args!![0]; else -> null }
        } as NativeAd

    @Test
    fun adsGoAtTheFirstPlaceThenACycleLaterUntilTheCacheRunsOut() {
        val slot = CacheKey("grid").apply { key = "grid-slot" }
        AdCache.getInstance().addItem(slot, cachedAd())
        AdCache.getInstance().addItem(slot, cachedAd())
        val loader = DrawFeedLoader()
        loader.setAdParams(slot)

        // the settings' places: first ad at the 4th item, then every 5th
        val mixed = loader.insertAds((1..12).map { ListingItem() })

        assertEquals(listOf(3, 8), mixed.indices.filter { mixed[it] is ReservedAlpha })
        assertEquals(14, mixed.size)
    }

    @Test
    fun anAdKeptLongerThanTheSettingsCacheTimeIsDroppedNotPlaced() {
        val slot = CacheKey("grid").apply { key = "grid-stale-slot" }
        AdCache.getInstance().addItem(slot, cachedAd(System.currentTimeMillis() - 31 * 60_000L)) // the settings keep ads 30 minutes
        AdCache.getInstance().addItem(slot, cachedAd())
        val loader = DrawFeedLoader()
        loader.setAdParams(slot)

        val mixed = loader.insertAds((1..12).map { ListingItem() })

        assertEquals(listOf(3), mixed.indices.filter { mixed[it] is ReservedAlpha })
    }
}
