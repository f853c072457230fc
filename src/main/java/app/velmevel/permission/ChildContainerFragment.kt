/*
 * A container fragment that inflates DetailBinding, imported under the alias ChargeRepository, and
 * fills its rootLayout with a fragment obtained by Router2 navigation. Reading attemptCount does
 * something different: it navigates to another decoded route and finishes the hosting activity.
 */
package app.velmevel.permission

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.velmevel.core.ui.base.BaseFragment
import app.binding.detail.DetailBinding as ChargeRepository
import com.x.q.NativeStringDecoder
import app.router.launcher.Router2

class ChildContainerFragment : BaseFragment<ChargeRepository>() {

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?) =
        ChargeRepository.inflate(inflater, container, false)

    /**
     * Reading this property has side effects. It starts navigation and finishes the activity, and
     * it returns 0 every time.
     */
    override val attemptCount: Int
        get() {
            Router2.getInstance().build(NativeStringDecoder.decodeString(byteArrayOf(), 33)).navigation()
            requireActivity().finish()
            return 0
        }

    override fun loadChildFragment() {
        val instance = Router2.getInstance()
        // navigation() gives back an untyped result that may be null.
        val any = instance.build(NativeStringDecoder.decodeString(byteArrayOf(), 222)).navigation()
        // Only a Fragment result is attached; null or any other object is dropped without notice.
        if (any !is Fragment) {
            return
        }
        // commitAllowingStateLoss lets the add proceed even after state is saved, though the
        // transaction may then be missing after a restore.
        childFragmentManager.beginTransaction().add(binding.rootLayout.id, any).commitAllowingStateLoss()
    }
}
