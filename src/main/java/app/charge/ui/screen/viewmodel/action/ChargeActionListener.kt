package app.charge.ui.screen.viewmodel.action

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.animation.viewmodel.AnimationViewModel
import app.animation.viewmodel.AnimationViewModelFactory
import app.cache.model.ConditionalAction
import app.charge.databinding.RecyclerLayoutBinding
import app.charge.ui.base.BindingFragment
import app.charge.ui.host.ItemAdapter
import app.ui.adapter4.StatusAdapter
import com.huandg.charge.R

/** The step list of a charge page's step screen: each step of the running sequence with its state. */
class ChargeActionListener : BindingFragment<RecyclerLayoutBinding, AnimationViewModel>() {

    private val adapter = ItemAdapter().apply { register(ConditionalAction::class, StatusAdapter()) }

    override fun getLayoutId(): Int = R.layout.c5x

    override fun createViewModel(): AnimationViewModel =
        ViewModelProvider(requireActivity(), AnimationViewModelFactory())[AnimationViewModel::class.java]

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        viewModel.pages.observe(viewLifecycleOwner) { section ->
            adapter.items = section.items.orEmpty()
            adapter.notifyDataSetChanged()
        }
    }
}
