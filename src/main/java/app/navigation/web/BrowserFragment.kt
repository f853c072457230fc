/*
 * Hosts a web page under a toolbar. Once the activity exists, it reads the title, page URL and
 * referer from the arguments and shows the title. It then passes the URL and referer to a fragment
 * from the ooOoOooo chain and places that fragment in the container, so the fields must be set
 * first.
 */
package app.navigation.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.host.binding.HostBinding as ToolbarBinding
import app.core.viewmodel.BaseBindingFragment
import app.core.viewmodel.BaseFragment
import app.core.viewmodel.BaseStatefulActivity
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import oOO00Oo.oOoOO00o.ooOoOooo.ooOoOooo.oOO00Oo.ooOoOooo

class BrowserFragment : BaseBindingFragment<ToolbarBinding>() {

    @JvmField
    var title = ""

    @JvmField
    var pageUrl = ""

    @JvmField
    var referer = ""

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarBinding {
        return ToolbarBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the arguments lack the key, getString returns the empty default.
        title = arguments?.getString(NativeStringDecoder.decode(byteArrayOf(), 87), "").toString()
        pageUrl = arguments?.getString(NativeStringDecoder.decode(byteArrayOf(), 44), "").toString()
        referer = arguments?.getString(decodeText(byteArrayOf(), 79), "").toString()
        binding.toolbar.title = title
        // The safe cast means a click does nothing unless the host is a BaseStatefulActivity.
        binding.toolbar.setNavigationOnClickListener { (activity as? BaseStatefulActivity)?.onExitRequested() }
        // Build the routed page fragment and host it in the container
        val fragment = ooOoOooo.o0Oo0ooo().ooOoOooo(decodeText(byteArrayOf(), 78))
            .withString(decodeText(byteArrayOf(), 227), pageUrl)
            .withString(decodeText(byteArrayOf(), 77), referer)
            .navigation() as BaseFragment
        // Uses add with a tag rather than replace. Commit is asynchronous, so the child attaches
        // after this method returns.
        childFragmentManager.beginTransaction().apply {
            add(
                binding.container.id, fragment, decodeText(byteArrayOf(), 37)
            )
        }.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
