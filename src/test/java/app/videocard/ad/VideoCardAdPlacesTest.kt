package app.videocard.ad

import ad.cache.AdCache
import ad.cache.CacheKey
import ad.cache.NativeAd
import app.telemetry.model.ListingItem
import app.telemetry.model.ReservedAlpha
import com.bytedance.sdk.dp.DPWidgetVideoCardParams
import com.bytedance.sdk.dp.IDPAdListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** In the video card: cached ads go at the settings' places, and a place the cache cannot fill is told to the host. */
@RunWith(RobolectricTestRunner::class)
class VideoCardAdPlacesTest {

    private fun cachedAd(): NativeAd = Proxy.newProxyInstance(NativeAd::class.java.classLoader, arrayOf(NativeAd::class.java)) { _, method, _ ->
        if (method.name == "getPublishTime") System.currentTimeMillis() else null
    } as NativeAd

    @Test
    fun adsGoAtTheirPlacesAndAPlaceWithNoAdIsToldToTheHost() {
        val slot = CacheKey("card").apply { key = "card-slot" }
        repeat(2) { AdCache.getInstance().addItem(slot, cachedAd()) }
        val unfilled = mutableListOf<Map<String, Any>?>()
        val loader = DPVideoCardLoader()
        loader.adSlot = slot
        loader.cardParams = DPWidgetVideoCardParams.obtain().apply {
            mAdListener = object : IDPAdListener() {
                override fun onDPAdFillFail(map: MutableMap<String, Any>?) { unfilled.add(map) }
            }
        }

        // the settings' places: first ad before the 4th item, then after every 4 more; the cache holds two ads
        val mixed = loader.insertEmptyPlaceholders((1..12).map { ListingItem() })

        assertEquals(listOf(3, 8), mixed.indices.filter { mixed[it] is ReservedAlpha })
        assertEquals(1, unfilled.size)
    }
}
