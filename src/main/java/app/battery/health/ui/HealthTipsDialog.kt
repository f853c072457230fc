/*
 * Tips dialog whose confirm text dismisses it with a throttled click, even after its state has
 * been saved.
 */
package app.battery.health.ui

import app.ui.base2.BindingFragment
import app.ui.util.setOnThrottledClick
import com.huandg.charge.R
import app.battery.health.databinding.AdContext

class HealthTipsDialog : BindingFragment<AdContext>(R.layout.zvj) {

    override fun onViewCreated() {
        binding.confirmText.setOnThrottledClick {
            dismissAllowingStateLoss()
        }
    }
}
