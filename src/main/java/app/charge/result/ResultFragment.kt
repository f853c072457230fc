/*
 * Shows one child fragment chosen from the shared session config and from a page type and tag
 * passed in the arguments. readArguments fills pageType and pageTag. observeResult subscribes to
 * the ConfigManager session LiveData, and each emission runs applyResult, which either swaps in a
 * new child or shows the loading view. currentFragment records the shown child so it can be
 * removed when replaced and when the view is destroyed.
 */
package app.charge.result

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding3.BaseBindingFragment
import app.charge.core.data.config.channel.LogChannel
import app.reader.chapter.model.SessionConfig
import app.config3.ConfigManager
import app.log.format.JsonLogger
import app.download.model.Outcome
import app.util3.FragmentUtils
import app.charge.ui.screen.databinding.ResultFragmentBinding
import app.config3.FragmentRouter
import app.charge.ui.list.FeedListFragment
import app.news.ui.NewsFragment
import app.util.crypto.text.codec.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class ResultFragment : BaseBindingFragment<ResultFragmentBinding, ResultViewModel>() {

    /**
     * The child last placed by applyResult; null before the first placement and after
     * clearCurrentFragment.
     */
    private var currentFragment: androidx.fragment.app.Fragment? = null
    private var pageType: Int = 0
    private var pageTag: String = ""

    override fun getLayoutId() = R.layout.u18

    override fun createViewModel(): ResultViewModel {
        // Scoped to the activity, so fragments of the same activity asking this way share one
        // instance.
        return androidx.lifecycle.ViewModelProvider(
            requireActivity()
        ).get(ResultViewModel::class.java)
    }

    override fun readArguments() {
        // A missing bundle or key leaves the defaults, 0 and an empty tag.
        pageType = arguments?.getInt(NativeStringDecoder.decodeString(byteArrayOf(), 215), 0) ?: 0
        pageTag = arguments?.getString(NativeStringDecoder.decodeString(byteArrayOf(), 16), "") ?: ""
    }

    override fun observeResult() {
        // Bound to the view lifecycle, so emissions stop after onDestroyView and applyResult does
        // not reach a released binding.
        ConfigManager.getInstance().sessionLiveData.observe(viewLifecycleOwner) { result ->
            applyResult(result)
        }
    }

    // Shows the child page matching the loaded session config, or the placeholder view when there is none.
    private fun applyResult(o: Outcome<SessionConfig>) {
        // A failed outcome and an ok outcome with a null payload both give null; only the second
        // case is logged.
        val payload = if (o.isOk) {
            val p = o.payload
            if (p == null) {
                JsonLogger.info(
                    LogChannel.CONFIG,
                    NativeStringDecoder.decodeString(byteArrayOf(), 143),
                    decodeText(byteArrayOf(), 214)
                )
            }
            p
        } else null

        // Branch order decides ties: a matching key wins over pageType, so pageType 1 with that
        // key still gives NewsFragment; the router may return null.
        val fragment: Fragment? = when {
            payload == null -> null
            payload.key == NativeStringDecoder.decodeString(byteArrayOf(), 68) ->
                NewsFragment.newInstance(pageType, pageTag)
            pageType == 1 ->
                FeedListFragment.newInstance(pageTag, null)
            else ->
                FragmentRouter.getInstance().createFragmentAt(pageType, pageTag)
        }

        if (fragment != null) {
            // Removing the old child first keeps a single child attached to the container.
            clearCurrentFragment()
            currentFragment = fragment
            binding.loadingView.visibility = View.GONE
            FragmentUtils.showOrReplaceFragment(childFragmentManager, fragment, R.id.qgh)
        } else {
            // The previous child, if any, stays in place here.
            binding.loadingView.visibility = View.VISIBLE
        }
    }

    fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    private fun clearCurrentFragment() {
        currentFragment?.let { FragmentUtils.removeFragment(childFragmentManager, it) }
        currentFragment = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCurrentFragment()
    }

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 0x2d)
        private val STATE_KEY = NativeStringDecoder.decodeString(byteArrayOf(), 0x45)

        /**
         * Stores type and tag in a new arguments bundle under decoded keys.
         */
        fun newInstance(type: Int, tag: String): ResultFragment =
            ResultFragment().apply {
                arguments = Bundle().apply {
                    putInt(NativeStringDecoder.decodeString(byteArrayOf(), 0xdb), type)
                    putString(NativeStringDecoder.decodeString(byteArrayOf(), 0xa0), tag)
                }
            }

        private val CONTENT_TAG = decodeText(byteArrayOf(), 0xdd)
    }
}
