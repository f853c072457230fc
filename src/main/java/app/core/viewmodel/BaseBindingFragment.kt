package app.core.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * Fragment 基类：根视图由子类建的 [binding] 给出（子类以 createBinding 或其它几个名字之一建它），
 * 视图建好后依次 [setupViews]、[initData]、[onInitData]，视图销毁时 [onDestroyBinding]。
 */
abstract class BaseBindingFragment<VB : ViewDataBinding> : BaseFragment() {

    lateinit var binding: VB

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB = inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB = onCreateBinding(inflater, container)

    open fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        onCreateBindingView(inflater, container)

    open fun onCreateBindingView(inflater: LayoutInflater, container: ViewGroup?): VB =
        throw IllegalStateException("${javaClass.name} creates no binding")

    override fun createRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun init() {
        setupViews()
        initData()
        onInitData()
    }

    open fun setupViews() {}

    open fun initData() {}

    open fun onInitData() {}

    open fun onDestroyBinding() {}

    override fun onDestroyView() {
        onDestroyBinding()
        super.onDestroyView()
    }
}
