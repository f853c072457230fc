package app.init2

import androidx.test.core.app.ApplicationProvider
import app.core.tabs.TabStrip
import app.router.ServiceRegistry
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The manifest's Application (AppBootstrap) starts the registry and runs its initializers.
@RunWith(RobolectricTestRunner::class)
class TaskRegistryTest {

    @Test
    fun theStartFillsTheTaskTableFromTheRegisteredInitializersOnce() {
        val registry = TaskRegistry.getInstance()
        val keys = registry.items.map { it.key }
        // app.task.alt.PrimaryTask and app.task.alt.nested.SecondaryTask, registered as Initializer services
        assertTrue(keys.contains(NativeStringDecoder.decodeString(byteArrayOf(), 60)))
        assertTrue(keys.contains(NativeStringDecoder.decodeString(byteArrayOf(), 140)))
        assertEquals(keys.sorted(), keys)
        // a second run finds the table filled and runs nothing again
        assertEquals(keys.size, registry.runInitializers())
        assertEquals(keys.size, registry.items.size)
    }

    @Test
    fun aServiceRegisteredWithCacheTwoIsOneInstanceAndOthersAreMadeAnew() {
        ServiceRegistry.init(ApplicationProvider.getApplicationContext())
        assertSame(ServiceRegistry.load(TabStrip::class.java).get(), ServiceRegistry.load(TabStrip::class.java).get())
        val first = ServiceRegistry.load(TaskRegistry.Initializer::class.java).getAll()
        val second = ServiceRegistry.load(TaskRegistry.Initializer::class.java).getAll()
        assertTrue(first.isNotEmpty())
        assertTrue(first.zip(second).none { (a, b) -> a === b })
    }
}
