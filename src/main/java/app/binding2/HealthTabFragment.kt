/*
 * Hosts a layout with four frames and, on its first resume, fills each frame with a child fragment
 * that the fragment registry builds from a decoded key. The router path on the class leads here,
 * and the fragment gives its base class a banner view model.
 */
package app.binding2

import androidx.lifecycle.ViewModelProvider
import app.common.base.context.FragmentUtils
import app.ui.base2.LayoutFragment as BaseFragment
import fragment.registry.FragmentRegistry
import app.common.ui.viewmodel.BannerViewModel
import app.common.ui.viewmodel.BaseViewModel
import app.binding.view.FourFrameBinding
import app.util.crypto.text.codec.decodeText
import com.didi.drouter.annotation.Router
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

@Router(path = "/run/healthy/tab")
class HealthTabFragment : BaseFragment(R.layout.n5z) {

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(BannerViewModel::class.java)
    }

    override fun initView() {
    }

    /**
     * Uses childFragmentManager, so the four fragments are nested in this one and follow its
     * lifecycle.
     */
    override fun onFirstResume() {
        getBinding<FourFrameBinding>().let {
            FragmentUtils.replaceFragment(childFragmentManager, it.rightFrame.id, FragmentRegistry.createFragment(NativeStringDecoder.decodeString(byteArrayOf(), 156)))
            FragmentUtils.replaceFragment(childFragmentManager, it.leftFrame.id, FragmentRegistry.createFragment(NativeStringDecoder.decodeString(byteArrayOf(), 27)))
            FragmentUtils.replaceFragment(childFragmentManager, it.topFrame.id, FragmentRegistry.createFragment(decodeText(byteArrayOf(), 154)))
            FragmentUtils.replaceFragment(childFragmentManager, it.bottomFrame.id, FragmentRegistry.createFragment(NativeStringDecoder.decodeString(byteArrayOf(), 21)))
        }
    }
}
