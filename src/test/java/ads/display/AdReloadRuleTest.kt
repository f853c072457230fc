package ads.display

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The header-ad rule of the Mine tab: reload on every resume unless the loaded ad is still shown. */
@RunWith(RobolectricTestRunner::class)
class AdReloadRuleTest {

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private class Recorder : AdListener {
        val events = mutableListOf<String>()
        override fun onAdLoaded(bid: AdBid2) { events += "loaded" }
        override fun onAdShown() { events += "shown" }
        override fun onAdStarted() { events += "started" }
        override fun onAdClicked() { events += "clicked" }
        override fun onAdClosed() { events += "closed" }
        override fun onAdFailed(code: Int, message: String) { events += "failed $code" }
    }

    @Test
    fun reloadsOnResumeOnlyWhileNoAdIsShown() {
        val owner = Owner()
        val state = AdState()
        val recorder = Recorder()
        val listener = TrackingAdListener(state, recorder)
        var loads = 0
        owner.registry.addObserver(ResumeObserver(state) { loads++ })

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        assertEquals(1, loads)

        listener.onAdLoaded(AdBid2(1.0, "CNY", "net"))
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        assertEquals(1, loads)

        listener.onAdClosed()
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        assertEquals(2, loads)

        listener.onAdLoaded(AdBid2(1.0, "CNY", "net"))
        listener.onAdFailed(404, "no fill")
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        assertEquals(3, loads)
        assertEquals(listOf("loaded", "closed", "loaded", "failed 404"), recorder.events)
    }
}
