/*
 * Registered through the DRouter Service annotation as a TabFactory, it claims tab ids 101 and
 * 102. It builds a BmiTabView for each tab request and fills it from the given TabInfo.
 */
package app.tab.service

import android.content.Context
import app.core.tabs.TabController
import app.core.tabs.TabFactory
import app.core.tabs.TabInfo
import app.bmi.ui.tab.BmiTabView
import com.didi.drouter.annotation.Service

@Service(cache = 0, function = [TabFactory::class])
class TabServiceImpl : TabFactory {

    override fun getTabIds(): List<Int> {
        return arrayListOf(101, 102)
    }

    override fun createTab(context: Context, tabInfo: TabInfo, value: Int): TabController {
        // A new view is built on every call, with a null attribute set.
        val controller = BmiTabView(context, null)
        controller.setTabData(tabInfo)
        return controller
    }
}
