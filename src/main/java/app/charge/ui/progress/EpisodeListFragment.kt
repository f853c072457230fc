/*
 * Shows the list held by the activity-scoped ProgressViewModel's data source in a recycler view,
 * with an optional title above it. initView fills the adapter first, then passes the adapter's
 * data and a ScrollEndListener to processItems, so the view model works on the same list the
 * adapter shows. onViewReady then follows indexFlow, scrolling to and redrawing each position it
 * emits. The view model is scoped to the host activity, so other fragments on that activity share
 * its state.
 */
package app.charge.ui.progress

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.layout.viewmodel.BaseViewModel
import app.ui.base2.LayoutFragment as BaseFragment
import app.charge.ui.progress.ScrollEndListener
import app.ui.charge.adapter.StatusItemProvider
import app.ui.databinding2.TextRecyclerBinding
import app.ui.sort.setup.ProgressViewModel
import app.util.action.ValueAction
import com.huandg.charge.R
import kotlinx.coroutines.launch

class EpisodeListFragment : BaseFragment(R.layout.yii) {

    companion object{
        /**
         * The action is stored only in this instance's property, not in fragment arguments, so an
         * instance the system recreates starts with onLastItem null.
         */
        fun newInstance(onLastItem: ValueAction<Boolean>):EpisodeListFragment{
            val fragment = EpisodeListFragment()
            fragment.onLastItem = onLastItem
            return fragment
        }
    }

    var onLastItem:ValueAction<Boolean>? = null

    private val adapter by lazy { StatusItemProvider() }

    override fun createViewModel(): BaseViewModel {
        // Needs the fragment to be attached, because requireActivity throws otherwise.
        return ViewModelProvider(requireActivity())[ProgressViewModel::class.java]
    }

    override fun initView() {
        binding<TextRecyclerBinding>()!!.run {
            viewModel<ProgressViewModel>()!!.dataSource!!.run {
               titleText.visibility = if(spannedText !=null) View.VISIBLE else View.GONE
                spannedText?.apply {
                    titleText.text = this.content
                }
                val episodes = getAdRequests()
                // On an empty list the recycler gets no layout manager or adapter, but
                // processItems below still receives the empty adapter data.
                if(episodes.isNotEmpty()){
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    // With no item animator, the notifyItemChanged call in onViewReady redraws a
                    // row without a change animation.
                    recyclerView.itemAnimator = null
                    recyclerView.adapter = adapter
                    adapter.setItems(episodes)
                }
            }
            viewModel<ProgressViewModel>()!!.apply {
                processItems(adapter.data, ScrollEndListener(this@EpisodeListFragment))
            }
        }
    }

    override fun onViewReady() {
        lifecycleScope.launch {
            viewModel<ProgressViewModel>()!!.indexFlow.collect{
                durationPosition->
                binding<TextRecyclerBinding>()!!.recyclerView.run {
                    // An emitted value of 3 scrolls row 3 into view and then rebinds that row so
                    // it reflects the new state.
                    scrollToPosition(durationPosition)
                    this@EpisodeListFragment.adapter.notifyItemChanged(durationPosition )
                }
            }
        }


    }
}
