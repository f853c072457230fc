/*
 * Shows a six-column grid of entries pulled from an activity-shared ProgressViewModel and reports
 * when its progress finishes. initView wires the adapter, asks the view model to load items and
 * starts the progress animation. onViewReady then adds each entry from itemFlow to the grid until
 * it holds 12, and mirrors each progress value into the title as a percentage.
 */
package app.charge.ui.progress

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.layout.viewmodel.BaseViewModel
import app.ui.base2.BaseFragment
import app.ui.charge.adapter.ImageItemProvider
import app.ui.databinding2.BaseListBinding
import app.ui.sort.setup.ProgressViewModel
import app.util.action.ValueAction
import com.huandg.charge.R
import kotlinx.coroutines.launch

class ChargeGridFragment : BaseFragment<BaseListBinding, ProgressViewModel>(R.layout.sdk) {
    companion object {
        fun newInstance(doneCallback: ValueAction<Boolean>): ChargeGridFragment {
            return ChargeGridFragment().apply {
                // doneCallback is set only here, so a fragment created another way has a null
                // callback and completion does nothing.
                this.doneCallback = doneCallback
            }
        }
    }

    private var doneCallback: ValueAction<Boolean>? = null
    private val adapter by lazy {
        ImageItemProvider()
    }

    override fun createViewModel(): ProgressViewModel {
        // Scoped to the activity, so every fragment in that activity gets the same
        // ProgressViewModel and its state.
        return ViewModelProvider(requireActivity())[ProgressViewModel::class.java]
    }

    override fun initView() {
        // With 6 spans, the 12-entry cap fills exactly two rows.
        binding.recyclerView.layoutManager = GridLayoutManager(context,6)
        binding.recyclerView.adapter = adapter
        viewModel.loadItems()

        viewModel.animateProgress(3000)
    }

    override fun onViewReady() {
        lifecycleScope.launch {
            // Entries that arrive after the cap is reached are still collected but dropped.
            viewModel.itemFlow.collect { entry ->
                // The grid shows at most 12 entries
                if (adapter.data.size < 12) {
                    adapter.addData(entry)
                }
            }
        }

        viewModel.progressLiveData.observe(this) { (progress,isDone)->
            binding.titleText.text = "$progress%"
            if (isDone)  {
                // This fires on every emission whose isDone is true, not only the first.
                doneCallback?.accept(true)
            }
        }
    }
}
