package com.bytedance.sdk.openadsdk.bridge

import android.app.Activity
import android.app.Application
import app.bridge.values.Transaction2
import com.bykv.vk.openvk.api.proto.EventListener
import com.bykv.vk.openvk.api.proto.ValueSet
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.dislike.bridge.DislikeBridge
import com.bytedance.sdk.openadsdk.feed.bridge.FeedVideoAdBridge
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdBridgeHubTest {
    @Test
    fun aListenerRegisteredThroughTheHubHearsTheAppGoToForegroundAndBackground() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        TTAdSdk.init(app, TTAdConfig.Builder().appId("5001").build())
        val events = mutableListOf<Int>()
        val listener = object : EventListener {
            override fun onEvent(eventType: Int, values: ValueSet?) {
                events.add(eventType)
            }
        }
        val hub = AdBridgeHub.getInstance()
        hub.call(9, Transaction2.create().putObject(0, listener).build(), Void::class.java)
        assertSame(app, hub.call(3, Transaction2.DEFAULT_VALUES, Any::class.java))

        val activity = Robolectric.buildActivity(Activity::class.java).create().start()
        activity.stop()

        assertEquals(listOf(1, 0), events)
        assertEquals(5, hub.values().intValue(10000))
    }

    @Test
    fun bridgeCallsReachTheAppsListenersByMethodId() {
        val dislikes = mutableListOf<String>()
        val dislike = DislikeBridge(object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() { dislikes.add("show") }
            override fun onSelected(position: Int, value: String?, enforce: Boolean) { dislikes.add("$position:$value:$enforce") }
            override fun onCancel() { dislikes.add("cancel") }
        })
        dislike.call(244101, Transaction2.DEFAULT_VALUES, Void::class.java)
        dislike.call(244102, Transaction2.create().putInt(0, 2).putObject(1, "boring").putObject(2, true).build(), Void::class.java)
        dislike.call(244103, Transaction2.DEFAULT_VALUES, Void::class.java)
        dislike.call(1, Transaction2.DEFAULT_VALUES, Void::class.java)
        assertEquals(listOf("show", "2:boring:true", "cancel"), dislikes)

        val video = mutableListOf<String>()
        val bridge = FeedVideoAdBridge(object : TTFeedAd.VideoAdListener {
            override fun onVideoLoad(ad: TTFeedAd) {}
            override fun onVideoError(errorCode: Int, extraCode: Int) { video.add("error $errorCode/$extraCode") }
            override fun onVideoAdStartPlay(ad: TTFeedAd) {}
            override fun onVideoAdPaused(ad: TTFeedAd) {}
            override fun onVideoAdContinuePlay(ad: TTFeedAd) {}
            override fun onProgressUpdate(current: Long, duration: Long) { video.add("progress $current/$duration") }
            override fun onVideoAdComplete(ad: TTFeedAd) {}
        })
        bridge.call(161106, Transaction2.create().putLong(0, 5L).putLong(1, 30L).build(), Void::class.java)
        bridge.call(161102, Transaction2.create().putInt(0, 3).putInt(1, 7).build(), Void::class.java)
        assertEquals(listOf("progress 5/30", "error 3/7"), video)
    }
}
