/*
 * Shows the view model's ad requests as a vertical list and steps through them. processItems
 * receives the adapter's own list and a ScrollEndWatcher. Each index emitted on indexFlow scrolls
 * the list to that row and rebinds it, while progressLiveData updates the percentage title.
 */
package app.charge.ui.progress

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.layout.viewmodel.BaseViewModel
import app.ui.base2.BaseFragment
import app.ui.charge.adapter.DetailItemProvider
import app.ui.databinding2.BaseListBinding
import app.ui.sort.setup.ProgressViewModel
import app.util.action.ValueAction
import com.huandg.charge.R
import kotlinx.coroutines.launch

class ChargeListFragment : BaseFragment<BaseListBinding, ProgressViewModel>(R.layout.sdk) {
    companion object

    var doneCallback: ValueAction<Boolean>? = null
    private val adapter by lazy {
        DetailItemProvider()
    }

    override fun createViewModel(): ProgressViewModel {
        return ViewModelProvider(requireActivity())[ProgressViewModel::class.java]
    }

    override fun initView() {
        // The !! throws if dataSource is still null when the view is built.
        val ad  = viewModel.dataSource!!.getAdRequests()
        // Without an item animator, each notifyItemChanged redraws the row with no change
        // animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        adapter.setItems(ad)


        // This runs after setItems, so processItems works on the list currently displayed.
        viewModel.processItems(adapter.data, ScrollEndWatcher(this))
        viewModel.animateProgress(3000)
    }

    override fun onViewReady() {
        viewModel.progressLiveData.observe(this) { (progress,_)->
            binding.titleText.text = "$progress%"
        }

        lifecycleScope.launch {
            viewModel.indexFlow.collect { position ->
                binding.recyclerView.scrollToPosition(position)
                adapter.notifyItemChanged(position)
            }
        }
    }
}
