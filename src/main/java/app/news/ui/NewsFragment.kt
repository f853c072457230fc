/*
 * Shows a news feed by waiting for DpSdkInitializer to report success and then embedding the
 * fragment that the SDK builds. loadArguments reads the channel index and title, shows the loading
 * view and asks NewsViewModel to resolve a channel id and start initialization. observeState
 * watches initResult: on true it swaps the loading view for the feed, and on false it calls
 * initSdk again.
 */
package app.news.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding9.news.NewsBinding
import app.dp.init.DpSdkInitializer
import app.ui.binding3.BaseBindingFragment
import app.util.crypto.decodeText
import app.util3.FragmentUtils
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class NewsFragment : BaseBindingFragment<NewsBinding, NewsViewModel>() {

    companion object {
        val TAG = decodeText(byteArrayOf(), 72)
        private val KEY_ARG = NativeStringDecoder.decodeString(byteArrayOf(), 72)
        private val PREFS_NAME = decodeText(byteArrayOf(), 28)

        /**
         * Stores the index and title in the arguments bundle. The index later decides which SDK
         * widget layout createNewsFragment builds.
         */
        fun newInstance(
            channelIndex: Int,
            channelTitle: String,
        ): NewsFragment {
            val args =
                Bundle().apply {
                    putInt(NativeStringDecoder.decodeString(byteArrayOf(), 159), channelIndex)
                    putString(NativeStringDecoder.decodeString(byteArrayOf(), 129), channelTitle)
                }
            return NewsFragment().apply { arguments = args }
        }
    }

    private var channelIndex: Int = 0
    private var channelTitle: String = ""

    override fun getLayoutId(): Int = R.layout.fragment_news

    override fun createViewModel(): NewsViewModel =
        ViewModelProvider(this).get(NewsViewModel::class.java)

    override fun observeState() {
        // Observed with the view lifecycle, so updates stop when the view is destroyed. On false,
        // initialization is retried with the view model's channelId, which stays null unless a
        // session name was resolved.
        DpSdkInitializer.initResult.observe(viewLifecycleOwner) {
                initSuccess ->
            if (initSuccess) {
                showNewsContainer()
            } else {
                DpSdkInitializer.initSdk(requireContext(), viewModel.channelId)
            }
        }
    }

    override fun loadArguments() {
        // Keeps the current value, 0 by default, when there are no arguments or the key is absent.
        channelIndex = arguments?.getInt(NativeStringDecoder.decodeString(byteArrayOf(), 180), channelIndex) ?: channelIndex
        channelTitle = arguments?.getString(NativeStringDecoder.decodeString(byteArrayOf(), 222), "") ?: ""

        binding.loadingView.visibility = View.VISIBLE

        viewModel.fetchChannelId()
    }

    /**
     * Runs on every true emission, so each success hands a freshly created SDK fragment to
     * FragmentUtils for news_container.
     */
    private fun showNewsContainer() {
        binding.loadingView.visibility = View.GONE

        val newsFragment = viewModel.createNewsFragment(channelIndex)

        FragmentUtils.replaceFragment(childFragmentManager, newsFragment, R.id.news_container)
    }

    override fun onRefreshRequested() {
    }
}
