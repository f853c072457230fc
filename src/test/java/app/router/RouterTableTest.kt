package app.router

import androidx.test.core.app.ApplicationProvider
import app.router.core.LogisticsCenter
import app.router.launcher.Router2
import com.alibaba.android.arouter.facade.service.InterceptorService
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

// The manifest's Application (AppBootstrap) is not in the build yet; the router is set up as its
// launch delegate does in initFeatures.
@RunWith(RobolectricTestRunner::class)
class RouterTableTest {

    @Before
    fun loadRoutes() {
        LogisticsCenter.init(ApplicationProvider.getApplicationContext(), Executors.newSingleThreadExecutor())
    }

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
