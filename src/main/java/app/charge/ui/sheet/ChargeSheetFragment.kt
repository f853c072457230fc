package app.charge.ui.sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.animation.viewmodel.AnimationViewModel
import app.charge.databinding.ChargeSheetBinding
import app.charge.ui.detail.ChargeStatusFragment
import app.dialog.BaseDialogFragment2
import app.items.list.fragment.ItemListFragment2
import app.router.Router2
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

/**
 * Dialog sheet with a toolbar and two child fragments.
 */
class ChargeSheetFragment : BaseDialogFragment2() {

    private lateinit var binding: ChargeSheetBinding

    /**
     * ViewModel shared with the parent activity.
     * Lazy-loaded on first access.
     */
    private val sharedViewModel: AnimationViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AnimationViewModel::class.java)
    }

    /**
     * Child fragment shown in the content container.
     * Lazy-loaded to avoid creating until needed.
     */
    private val contentFragment: ChargeStatusFragment by lazy {
        ChargeStatusFragment()
    }

    /**
     * Child fragment shown in the page container.
     * Lazy-loaded to avoid creating until needed.
     */
    private val pageFragment: ItemListFragment2 by lazy {
        ItemListFragment2()
    }

    private val enterAnim = -1

    private val exitAnim = -1

    override fun getEnterAnim(): Int = enterAnim

    override fun getExitAnim(): Int = exitAnim

    /**
     * Inflates view binding and initializes toolbar and child fragments.
     *
     * @param inflater Layout inflater
     * @param container Parent view group
     * @return ViewDataBinding for the inflated view
     */
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = ChargeSheetBinding.inflate(inflater, container, false)
        setupToolbar()
        return binding
    }

    override fun onStartUp() {}

    /**
     * Returns the theme for this fragment.
     *
     * @return Theme resource ID
     */
    override fun getTheme(): Int = R.style.tk5

    /**
     * Configures toolbar with title from shared ViewModel and navigation behavior.
     * Loads child fragments for content display.
     */
    private fun setupToolbar() {
        val frameInfo = sharedViewModel.getFrameInfo()

        val displayLabel = frameInfo.label

        analytics.events.AnalyticsEvents.sendEventValue31(displayLabel)

        // Configure toolbar
        val toolbar = binding.appBar.toolbar
        toolbar.title = displayLabel
        toolbar.setNavigationOnClickListener { view ->
            onNavigationClick(view)
        }

        // Load child fragments into containers
        loadChildFragments()
        // Close the sheet when the content fragment invokes its callback
        contentFragment.setPageCallback {
            dismissAllowingStateLoss()
            setResultCode(0)
        }
    }

    /**
     * Loads child fragments into container views using FragmentNavigator.
     */
    private fun loadChildFragments() {
        // Load content fragment
        app.res.about.FragmentNavigator.showFragment(
            childFragmentManager,
            contentFragment,
            binding.contentContainer.id
        )

        // Load page fragment
        app.res.about.FragmentNavigator.showFragment(
            childFragmentManager,
            pageFragment,
            binding.pageContainer.id
        )
    }

    /**
     * Handles the toolbar navigation click.
     * Sends an analytics event and routes to another page before finishing.
     */
    private fun onNavigationClick(view: View) {
        analytics.events.AnalyticsEvents.sendEventValue03(
            NativeStringDecoder.decodeString(byteArrayOf(), 53)
        )

        // Route to the target page and finish current activity
        Router2.getInstance().build(
            NativeStringDecoder.decodeString(byteArrayOf(), 176)
        ).navigation()
        requireActivity().finish()
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmField
        val tagName = decodeText(byteArrayOf(), 108)
    }

}
