/*
 * Base for fragments that load a child fragment by a source name and show it, or show a message
 * when no fragment comes back. When onInitData runs, it logs, shows the loading view and asks an
 * activity-scoped FragmentLoaderViewModel for the fragment named by getSourceName(). The callback
 * passes the Outcome to showResult. That places the fragment in binding.container through the
 * child fragment manager, or hides the content and shows the outcome's message. Subclasses supply
 * getSourceName and may turn the header on.
 */
package app.charge.status.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.viewmodel.BaseBindingFragment
import app.databinding7.databinding.StatusBinding
import app.download.model.Outcome
import app.res.about.DebugLog
import app.res.about.FragmentNavigator
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder.decodeString

abstract class BaseStatusFragment : BaseBindingFragment<StatusBinding>() {

    companion object {
        @JvmField
        val TAG: String = decodeText(byteArrayOf(), 170)

        private fun handleResult(fragment: BaseStatusFragment, outcome: Outcome<Fragment>) {
            fragment.showResult(outcome)
        }
    }

    /**
     * The view model is scoped to the activity, so fragments in the same activity share one
     * loader. Being lazy, requireActivity is called only after the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[FragmentLoaderViewModel::class.java]
    }

    abstract fun getSourceName(): String

    open fun shouldShowHeader(): Boolean = false

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): StatusBinding {
        return StatusBinding.inflate(inflater, container, false).also {
            // Header visibility is fixed once, when the layout is inflated.
            if (shouldShowHeader()) it.headerView.visibility = View.VISIBLE else it.headerView.visibility = View.GONE
        }
    }

    override fun onInitData() {
        super.onInitData()
        loadData()
    }

    private fun loadData() {
        DebugLog.logWarning(decodeText(byteArrayOf(), 241), decodeString(byteArrayOf(), 175) + getSourceName())
        showLoading()

        val vm = viewModel
        val activity = requireActivity()
        // The outcome comes back through handleResult, which only forwards it to showResult on
        // this fragment.
        vm.requestFragment(activity, getSourceName(), { outcome -> handleResult(this, outcome) })
    }

    private fun showResult(outcome: Outcome<Fragment>) {
        val fragment = outcome.payload
        if (fragment != null) {
            hideLoading()
            FragmentNavigator.showFragment(childFragmentManager, fragment, binding.container.id)
        } else {
            // With a null payload the loading view stays visible next to the message, and a null
            // message shows as empty text.
            showLoading()
            binding.contentView.visibility = View.GONE
            binding.messageView.text = outcome.message ?: ""
        }
    }

    private fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }
}
