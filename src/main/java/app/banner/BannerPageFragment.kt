/*
 * Fragment that gets its view model from a ViewModelProvider and, in initView, attaches an
 * ImageBannerAdapter and a circle indicator to the layout's banner view.
 */
package app.banner

import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.annotation.Router
import com.huandg.charge.R
import com.youth.banner.indicator.CircleIndicator
import app.binding.item.BannerBinding
import app.ui.base2.BaseFragment
import app.common.ui.viewmodel.BannerViewModel
import app.common.ui.viewmodel.BaseViewModel

@Router(path = "")
class BannerPageFragment :  BaseFragment<BannerBinding, BaseViewModel>(R.layout.g21) {
    /**
     * The provider scopes the BannerViewModel to this fragment, so the same instance survives
     * configuration changes; it is returned as BaseViewModel to match the base class.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(BannerViewModel::class.java)
    }

    override fun initView() {

        val list = arrayListOf<BannerItem>()
        val adapter = ImageBannerAdapter(list)

        binding.banner.apply {
            setAdapter(adapter)
            // The indicator is built with the fragment's context, not the banner view's.
            setIndicator(CircleIndicator(this@BannerPageFragment.context))
        }

    }

}
