package com.kwad.components.ad.reward.load

import ad.space.EventBuilder
import ad.space.RequestParams
import ad.space.SpaceKey
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.ads.callback.AdRegistry
import app.ads.render.AdContextHolder
import app.host.ViewGroupHost
import app.fetch.Gate
import app.init.api.InitTask
import app.init.impl.DrouterModuleInit
import app.init.impl.RouterService
import app.ads.sdk.core.config.loader.AdEventCallback
import app.ads.sdk.core.config.loader.AdLifecycleListener
import app.ads.sdk.core.config.loader.AdLoader
import app.router.ServiceRegistry
import app.util.crypto.decodeText
import com.kwad.components.ad.reward.KsRewardVideoAdControl
import com.kwad.sdk.core.response.model.AdInfo
import com.kwad.sdk.core.response.model.AdTemplate
import com.kwad.sdk.internal.api.SceneImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The Kuaishou handler is registered by its init task (found through the service registry) and starts the SDK on the
// key the gate hands it; its reward adapter's load then goes through the SDK's reward loader to a ready ad.
@RunWith(RobolectricTestRunner::class)
class RewardAdLoadTest {

    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited < 3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            waited += 50
        }
    }

    /** Starts the Kuaishou network as the router module does, and loads a reward ad for [posId]: the adapter and what it reported ready. */
    private fun loadFromTheKuaishouHandler(posId: String): Pair<AdLoader, AdLoader?> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceRegistry.lookup(InitTask::class.java).getAll().first { it is DrouterModuleInit }.initWithContext(app, app, true)
        val handler = AdRegistry.getInstance().all().first { it is RouterService }
        Gate.process(SpaceKey(handler.name, "90009", ""))

        val adapter = handler.createLoader(RequestParams("test", handler.name, posId, decodeText(byteArrayOf(), 38)))
        var ready: AdLoader? = null
        adapter.loadAd(null, object : AdEventCallback {
            override fun onRequested() {}
            override fun onError(errorCode: Int, message: String) {}
            override fun onReady(loader: AdLoader) {
                ready = loader
            }
        })
        waitFor { ready != null }
        return adapter to ready
    }

    @Test
    fun rewardLoadFromTheKuaishouHandlerGivesTheLoadersAd() {
        val (adapter, ready) = loadFromTheKuaishouHandler("4000")
        assertSame(adapter, ready)
        val ad = adapter.javaClass.getDeclaredField("rewardVideoAd").apply { isAccessible = true }.get(adapter)
        assertEquals(4000L, (ad as KsRewardVideoAdControl).adTemplate.posId)
    }

    @Test
    fun aShownRewardVideoClosesOnce() {
        val adapter = loadFromTheKuaishouHandler("4001").first
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var closes = 0
        assertTrue(adapter.show(EventBuilder(activity, "reward"), null, AdContextHolder(ViewGroupHost(FrameLayout(activity))), object : AdLifecycleListener {
            override fun onAdImpression() {}
            override fun onAdLoaded() {}
            override fun onAdError(errorCode: Int, message: String) {}
            override fun onAdFinish() {}
            override fun onAdClick() {}
            override fun onAdShow() {}
            override fun onAdSkip() {}
            override fun onAdClose() { closes++ }
        }))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, closes)
    }

    // Only ads that can be shown are kept: a video ad needs its material's address, an image ad is kept as it is.
    @Test
    fun aVideoAdWithoutItsMaterialIsDropped() {
        fun ad(materialType: Int, featureType: Int, url: String) = AdTemplate().apply {
            adInfoList = listOf(AdInfo().apply {
                adBaseInfo = AdInfo.AdBaseInfo()
                advertiserInfo = AdInfo.AdvertiserInfo()
                adMaterialInfo = AdInfo.AdMaterialInfo().apply {
                    this.materialType = materialType
                    materialFeatureList = listOf(AdInfo.AdMaterialInfo.MaterialFeature().also {
                        it.featureType = featureType
                        it.materialUrl = url
                    })
                }
            })
        }
        val video = ad(1, 1, "https://example.com/v.mp4")
        val image = ad(2, 2, "https://example.com/i.png")
        val kept = RewardAdLoader.getValidTemplates(SceneImpl(), listOf(ad(1, 1, ""), video, image))
        assertEquals(listOf(video, image), kept)
    }
}
