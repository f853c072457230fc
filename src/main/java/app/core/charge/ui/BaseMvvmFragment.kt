package app.core.charge.ui

import androidx.databinding.ViewDataBinding
import app.charge.ui.base.BaseStateViewModel
import app.charge.ui.base.BindingFragment
import app.download.model.ResultCallback

/**
 * A charge page's step screen: sets up its toolbar, then runs its three steps in order, each step's callback moving
 * on to the next, and hands the last step's result to [onToggled].
 */
abstract class BaseMvvmFragment<T : ViewDataBinding, VM : BaseStateViewModel> : BindingFragment<T, VM>() {

    abstract fun setupToolbar()

    abstract fun resetAnimation(callback: ResultCallback<Boolean>)

    abstract fun bindAnimation(callback: ResultCallback<Boolean>)

    abstract fun startLoading(callback: ResultCallback<Boolean>)

    abstract fun onToggled(isPlaying: Boolean)

    open fun onViewCreated() {}

    fun animationViewModel(): VM = viewModel

    override fun initView() {
        setupToolbar()
    }

    override fun onViewReady() {
        onViewCreated()
        resetAnimation { bindAnimation { startLoading { result -> onToggled(result) } } }
    }
}
