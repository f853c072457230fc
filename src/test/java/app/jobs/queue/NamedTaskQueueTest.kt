package app.jobs.queue

import ad.space.event.Event
import app.ads.sdk.core.config.loader.AdLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class NamedTaskQueueTest {

    private fun event() = Event(Proxy.newProxyInstance(AdLoader::class.java.classLoader, arrayOf(AdLoader::class.java)) { _, _, _ -> null } as AdLoader)

    @Test
    fun aSnapshotKeepsItsTasksWhenAnotherIsQueued() {
        val queue = NamedTaskQueue("q")
        val first = event()
        queue.dispatch(first)
        val snapshot = queue.snapshot()
        queue.dispatch(event())
        assertEquals(listOf(first), snapshot.toList())
    }
}
