/*
 * Shows a paged list of search results in a RecyclerView with pull-to-refresh and load-more.
 * loadArguments reads a type and a query from the fragment arguments and starts viewModel.search.
 * The view model's two LiveData streams then feed onRefreshResult, which replaces the list with a
 * first page, and onPageLoaded, which appends later pages. A pull-down calls showLoading, which
 * asks fetchPage(true), and a load-more calls hideLoading, which asks fetchPage(false); each path
 * also reports to ModuleDispatcher with the query and a true/false flag. The adapter is built
 * lazily and bound to viewLifecycleOwner, so it must first be touched only after the view exists.
 */
package app.charge.ui.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding3.BaseBindingFragment
import app.log.format.JsonLogger
import app.log.ext.info
import app.download.model.Outcome
import app.util3.StatusBarUtils
import app.util3.ThemeColors
import app.charge.feature.feed.databinding.FeedBinding
import app.feed.model.PageEntry
import app.feed.model.Section
import app.dp.init.ItemSource
import app.dp.init.ModuleDispatcher
import app.util.crypto.text.decode.decodeText
import com.x.q.NativeStringDecoder

class FeedListFragment : BaseBindingFragment<FeedBinding, SearchViewModel>() {

    /**
     * Created on first access, which needs an attached activity and a view lifecycle owner;
     * ItemSource wires it to the activity and binds it to viewModel.query.
     */
    private val adapter: XMultiTypeAdapter by lazy {
        XMultiTypeAdapter().also {
            ItemSource.attachAdapter(requireActivity(), it)
            ItemSource.bind(requireActivity(), viewLifecycleOwner, it, viewModel.query)
        }
    }

    override fun getLayoutId(): Int = com.huandg.charge.R.layout.w9v

    override fun createViewModel(): SearchViewModel {
        return ViewModelProvider(
            this,
            FeedViewModelFactory()
        ).get(SearchViewModel::class.java)
    }

    override fun initView() {
        activity?.window?.let { StatusBarUtils.setTransparentBars(it) }

        // ---- 缺省状态 ----
        binding.errorLayout.retryView.visibility = View.GONE
        binding.emptyButton.setOnClickListener { onActionClick() }

        // ---- 下拉刷新 / 上拉加载 ----
        // 动态获取主题颜色
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                ThemeColors.getThemeColorRes(requireContext())
            )
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // Pull-down reloads the first page through showLoading, and pull-up asks for the next page
        // through hideLoading.
        binding.swipeRefresh.setOnRefreshListener { showLoading() }
        binding.swipeRefresh.setOnLoadListener { hideLoading() }

        binding.errorLayout.retryView.setOnClickListener { showLoading() }
    }

    override fun observeData() {
        with(viewModel) {
            resultsLiveData.observe(viewLifecycleOwner) { outcome ->
                onRefreshResult(outcome)
            }
            pageLiveData.observe(viewLifecycleOwner) { outcome ->
                onPageLoaded(outcome)
            }
        }
    }

    override fun loadArguments() {
        // Both values fall back to an empty string when arguments are absent or lack the key;
        // newInstance with a null query stores neither value, so both end up empty.
        val type = arguments?.getString(decodeText(byteArrayOf(), 67), "") ?: ""
        val query = arguments?.getString(NativeStringDecoder.decodeString(byteArrayOf(), 218), "") ?: ""
        binding.searchInput.setText(query)
        // The spinner is turned on before the request, and onRefreshResult turns it off again.
        binding.swipeRefresh.isRefreshing = true
        viewModel.search(type, query)
    }

    /* ---------------- 解析结果 ---------------- */

    private fun onRefreshResult(outcome: Outcome<PageEntry>) {
        binding.swipeRefresh.isRefreshing = false

        // Success with items replaces the list. Success with no items, or a failure, shows the
        // retry view only when nothing is displayed yet, so an empty or failed refresh keeps an
        // existing list on screen.
        if (outcome.isOk) {
            outcome.payload?.title = viewModel.query
            val items = outcome.payload?.items
            if (!items.isNullOrEmpty()) {
                showList(ItemSource.toItems(items))
            } else if (adapter.realList.isEmpty()) {
                binding.errorLayout.retryView.visibility = View.VISIBLE
            }
        } else {
            JsonLogger.info(
                NativeStringDecoder.decodeString(byteArrayOf(), 116),
                decodeText(byteArrayOf(), 50) + outcome.status +
                    NativeStringDecoder.decodeString(byteArrayOf(), 135) + outcome.message
            )
            if (adapter.realList.isEmpty()) binding.errorLayout.retryView.visibility = View.VISIBLE
        }
        // The true flag marks the refresh path here, while onPageLoaded passes false for the
        // next-page path.
        ModuleDispatcher.dispatchOptions(viewModel.query, 2, true, outcome.isOk)
    }

    private fun onPageLoaded(outcome: Outcome<PageEntry>) {
        outcome.payload?.title = viewModel.query
        // A null or empty page sets NO_MORE, which ends load-more.
        updateLoadState(outcome.payload?.items)
        ModuleDispatcher.dispatchOptions(viewModel.query, 2, false, outcome.isOk)
    }

    /* ---------------- UI 刷新 ---------------- */

    private fun showList(rawList: List<Any>) {
        JsonLogger.info(NativeStringDecoder.decodeString(byteArrayOf(), 75), decodeText(byteArrayOf(), 131))
        // Attached only once, on the first result that has items.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        // 释放旧条目持有的资源
        adapter.realList.forEach { if (it is Section) it.meta?.close() }

        // Runs after the old sections are closed, because setList replaces realList and those
        // entries would no longer be reachable.
        val displayList = viewModel.appendPageItems(true, rawList)
        adapter.setList(displayList)
    }

    private fun showLoading() {
        ModuleDispatcher.dispatchFlags(viewModel.query, 2, true)
        binding.errorLayout.retryView.visibility = View.GONE
        // Skips re-setting the flag when the swipe gesture has already started the spinner.
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = true
        }
        viewModel.fetchPage(true)
    }

    private fun hideLoading() {
        ModuleDispatcher.dispatchFlags(viewModel.query, 2, false)
        viewModel.fetchPage(false)
    }

    private fun updateLoadState(pageItems: List<Any>?) {
        JsonLogger.info(decodeText(byteArrayOf(), 11), decodeText(byteArrayOf(), 66))
        if (pageItems.isNullOrEmpty()) {
            binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
        } else {
            binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
            // Later pages go through appendPageItems(false, …) and are added after the existing
            // rows instead of replacing them.
            adapter.addList(viewModel.appendPageItems(false, pageItems))
        }
    }

    /* ---------------- 工厂方法 ---------------- */
    companion object {
        private val KEY_TYPE = decodeText(byteArrayOf(), 255)
        private val KEY_QUERY = NativeStringDecoder.decodeString(byteArrayOf(), 231)

        fun newInstance(type: String, query: String?): FeedListFragment {
            val bundle = Bundle().apply {
                // When query is null the bundle stays empty, including the type.
                if (query != null) {
                    putString(decodeText(byteArrayOf(), 100), type)
                    putString(NativeStringDecoder.decodeString(byteArrayOf(), 61), query)
                }
            }
            return FeedListFragment().apply { arguments = bundle }
        }
    }
}
