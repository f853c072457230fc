package app.feed.list.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.charge.feature.feed.databinding.FeedBinding
import app.charge.ui.base.BindingFragment
import app.dp.init.ItemSource
import app.download.model.Outcome
import app.feed.model.PageEntry
import app.feed.model.Section
import app.items.viewmodel.ItemsViewModel
import app.items.viewmodel.ItemsViewModelFactory
import app.page.fetch.ContentRepository
import app.reader.chapter.model.KeyValuePair
import com.huandg.charge.R

/**
 * The feed list of one content tag (the result page's list for page type 1): its first page on opening and on a
 * pull-down, the next one on a pull-up, with the repository's sections set between the items; the page's key, when
 * given, takes the activity's loader for that key.
 */
class ItemListFragment : BindingFragment<FeedBinding, ItemsViewModel>() {

    private val pageTag: String by lazy { arguments?.getString(KEY_TAG) ?: "" }
    private val page: KeyValuePair? by lazy { arguments?.getParcelable(KEY_PAGE) }

    private val loader: ChargeRepository by lazy {
        page?.let { viewModel.getOrCreateLoader(it) } ?: ChargeRepository(ContentRepository())
    }

    private val adapter: XMultiTypeAdapter by lazy {
        XMultiTypeAdapter().also {
            ItemSource.attachAdapter(requireActivity(), it)
            ItemSource.bind(requireActivity(), viewLifecycleOwner, it, pageTag)
        }
    }

    override fun getLayoutId(): Int = R.layout.w9v

    override fun createViewModel(): ItemsViewModel =
        ViewModelProvider(requireActivity(), ItemsViewModelFactory())[ItemsViewModel::class.java]

    override fun initView() {
        binding.searchInput.visibility = View.GONE
        binding.errorLayout.retryView.visibility = View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.emptyButton.setOnClickListener { refresh() }
        binding.errorLayout.retryView.setOnClickListener { refresh() }
        binding.swipeRefresh.setOnRefreshListener { refresh() }
        binding.swipeRefresh.setOnLoadListener { loader.requestPage(pageTag, false, page) }
    }

    override fun initData() {
        loader.dataLiveData.observe(viewLifecycleOwner) { onFirstPage(it) }
        loader.stateLiveData.observe(viewLifecycleOwner) { onNextPage(it) }
        refresh()
    }

    private fun refresh() {
        binding.errorLayout.retryView.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = true
        loader.requestPage(pageTag, true, page)
    }

    private fun onFirstPage(outcome: Outcome<PageEntry>) {
        binding.swipeRefresh.isRefreshing = false
        val items = outcome.payload?.items
        if (outcome.isOk && !items.isNullOrEmpty()) {
            adapter.realList.forEach { if (it is Section) it.meta?.close() }
            adapter.setList(loader.insertItems(requireContext(), true, ItemSource.toItems(items)))
        } else if (adapter.realList.isEmpty()) {
            binding.errorLayout.retryView.visibility = View.VISIBLE
        }
    }

    private fun onNextPage(outcome: Outcome<PageEntry>) {
        val items = outcome.payload?.items
        if (items.isNullOrEmpty()) {
            binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
        } else {
            binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
            adapter.addList(loader.insertItems(requireContext(), false, ItemSource.toItems(items)))
        }
    }

    companion object {
        private const val KEY_TAG = "tag"
        private const val KEY_PAGE = "page"

        fun create(tag: String, page: KeyValuePair?): ItemListFragment =
            ItemListFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TAG, tag)
                    putParcelable(KEY_PAGE, page)
                }
            }
    }
}
