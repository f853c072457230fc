/*
 * Routed screen that shows the health tips layout. Its only wired action is the back icon, which
 * finishes the host activity. It gets its ViewModel the same way HealthFragment does, scoped to
 * this fragment.
 */
package app.battery.health.ui

import androidx.lifecycle.ViewModelProvider
import app.batinfo.ui.ChargeBinderStub
import app.ui.base2.LayoutFragment as BaseFragment
import app.ui.util.setOnThrottledClick
import com.didi.drouter.annotation.Router
import com.huandg.charge.R
import app.charge.ui.base.BaseStateViewModel as BaseViewModel
import app.battery.health.databinding.HealthTipsBinding

@Router(path = "/bat_home/fragment/bat_health_tips")
class HealthTipsFragment : BaseFragment(R.layout.etj) {
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this)[ChargeBinderStub::class.java]
    }

    override fun initView() {
        (binding as HealthTipsBinding).backIcon.setOnThrottledClick { activity?.finish() }
    }

    /**
     * Requests light status bar styling for this screen.
     */
    override fun isLightStatusBar(): Boolean = true
}
