package app.router

import app.router.launcher.Router2
import com.alibaba.android.arouter.facade.service.InterceptorService
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The manifest's Application (AppBootstrap) sets the router up in its launch delegate's initFeatures.
@RunWith(RobolectricTestRunner::class)
class RouterTableTest {

    @Test
    fun theStartFindsTheInterceptorServiceAtItsPath() {
        assertTrue(Router2.getInstance().build("/arouter/service/interceptor").navigation() is InterceptorService)
    }

    @Test
    fun aPathNoPageIsRegisteredAtGivesNothing() {
        assertNull(Router2.getInstance().build("/no/such/page").navigation())
    }

    @Test
    fun everyRegisteredClassInTheBuildServesItsContractAndEveryPageOpens() {
        for (contract in RouterTable.services.keys) {
            val type = loaded(contract) ?: continue
            // a class registered under the wrong contract fails the cast here
            ServiceRegistry.load(type).getAll()
        }
        for ((path, page) in RouterTable.routes) {
            if (loaded(page) == null) continue
            assertNotNull(path, Router2.getInstance().build(path).navigation())
        }
    }

    private fun loaded(name: String): Class<*>? = try {
        Class.forName(name)
    } catch (e: ClassNotFoundException) {
        null
    }
}
