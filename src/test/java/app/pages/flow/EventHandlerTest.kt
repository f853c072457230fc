package app.pages.flow

import ads.config.core.AppListStore
import app.info2.AppInfoProvider
import app.sequence.store.AppBootstrap
import app.storage.MmkvStore
import app.util.crypto.TextDecoder
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The stored config is fresh, so a load takes it without fetching. A forced refresh (checkState(true), as the
// engine's switch asks) then fails, here because fetching is off; the loads after it must not wait on a loading state.
@RunWith(RobolectricTestRunner::class)
class EventHandlerTest {

    @Test
    fun loadsAfterAFailedRefreshDoNotWait() = runBlocking {
        AppBootstrap.trySetCurrent(AppInfoProvider())
        val handler = EventHandler { false }
        val store = MmkvStore.getInstance().section(TextDecoder.decode(byteArrayOf(), 45))
        store.putString(TextDecoder.decode(byteArrayOf(), 187), """{"platforms":[{}],"spaces":[{}]}""")
        val day = TextDecoder.decode(byteArrayOf(), if (handler.isSameDay()) 43 else 184)
        store.putString(NativeStringDecoder.decode(byteArrayOf(), 167), AppListStore.instance.getInfo().appId + "," + day)
        store.putLong(TextDecoder.decode(byteArrayOf(), 183), System.currentTimeMillis())
        handler.loadConfig()

        val scope = AppBootstrap.scope.coroutineContext.job
        val running = scope.children.toSet()
        handler.checkState(true)
        (scope.children.toSet() - running).forEach { it.join() }

        val slots = FlowRequest("")
        handler.repository.loadSlots(slots).first()
        assertNotNull(withTimeoutOrNull(3000) { handler.repository.loadSlots(slots).first() })
    }
}
