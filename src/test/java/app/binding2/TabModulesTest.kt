package app.binding2

import android.app.Application
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.core.home.HomeModule
import app.databinding4.HomeTabService
import app.router.ServiceRegistry
import app.tabs.binding.TabBinding
import app.tabs.binding.TabBindingImpl
import com.huandg.charge.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen reads its bottom tabs from the modules registered for HomeModule. */
@RunWith(RobolectricTestRunner::class)
class TabModulesTest {

    private fun <T> module(type: Class<T>): HomeModule =
        ServiceRegistry.of(HomeModule::class.java).queryAll().single { type.isInstance(it) }

    @Test
    fun theHomeTabPublishesItsNameTypeAndBothIcons() {
        val home = module(HomeTabService::class.java)
        assertEquals(30006, home.type)
        assertEquals(ApplicationProvider.getApplicationContext<Application>().getString(R.string.home_tab_name), home.name)
        assertEquals(R.drawable.ic_home_tab, home.icon)
        assertEquals(R.drawable.ic_home_tab_selected, home.selectedIcon)
    }

    @Test
    fun theHealthTabsIconsReachTheTabBarThroughTheContractsOtherNames() {
        val health = module(HealthTabService::class.java)
        assertEquals(10003, health.type)
        assertEquals(R.drawable.kg1, health.icon)
        assertEquals(R.drawable.n1d, health.selectedIcon)
    }

    @Test
    fun aTabItemsLayoutGetsItsBindingFromTheModuleMapper() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val binding = DataBindingUtil.inflate<TabBinding>(LayoutInflater.from(context), R.layout.a3e, null, false)
        assertTrue(binding is TabBindingImpl)
        assertSame(binding.root.findViewById(R.id.e8l), binding.title)
        assertSame(binding.root.findViewById(R.id.tli), binding.icon)
    }
}
