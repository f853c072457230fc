/*
 * A routed tab fragment that only hosts another fragment. BaseFragment inflates the given layout
 * into DetailBinding with a fragment-scoped BannerViewModel. When the first-resume hook runs, a
 * child fragment is created from FragmentRegistry by a decoded key and placed into the binding's
 * rootLayout.
 */
package app.binding4

import androidx.lifecycle.ViewModelProvider
import app.common.core.util.replaceFragment
import app.ui.base2.BaseFragment
import fragment.registry.FragmentRegistry
import app.common.ui.viewmodel.BannerViewModel
import app.binding.detail.DetailBinding
import app.util.crypto.text.codec.decodeText
import com.didi.drouter.annotation.Router
import com.huandg.charge.R

@Router(path = "/common/velmeVel/tab")
class VelmeVelTabFragment : BaseFragment<DetailBinding, BannerViewModel>(R.layout.fragment_sleep_ring_tab) {

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it survives configuration
     * changes but not the fragment's removal.
     */
    override fun createViewModel(): BannerViewModel =
        ViewModelProvider(this)[BannerViewModel::class.java]

    override fun initView() {}

    override fun onFirstResume() {
        val fragment = FragmentRegistry.createFragment(
            decodeText(byteArrayOf(), 12)
        )
        // If the registry returns null for the key, nothing is inserted and the container stays
        // empty.
        fragment?.let {
            // The child fragment is added through childFragmentManager, so it follows this tab's
            // lifecycle.
            childFragmentManager.replaceFragment(
                binding.rootLayout.id,
                it,
            )
        }
    }
}
