/*
 * Sets up a data-binding screen on top of the dialog activity: inflateContentView binds the
 * layout, makes the activity its lifecycle owner, starts observing and then builds the views,
 * while the view model's loading flag opens and closes the shared loading dialog.
 */
package app.charge.ui.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.charge.ui.listener.BaseDialogActivity
import app.util.crypto.decodeText

abstract class BaseVmActivity<T : ViewDataBinding, VM : BaseStateViewModel> : BaseDialogActivity() {

    val viewModel: VM by lazy { createViewModel() }

    lateinit var binding: T

    abstract fun createViewModel(): VM

    private fun onLoadingChanged(b: Boolean) {
        if (b) showLoading() else dismissLoading()
    }

    open fun setupViews() {}

    open fun observeData() {
        viewModel.loading.observe(this) { onLoadingChanged(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is lateinit, so this throws if the activity is destroyed before
        // inflateContentView ran.
        binding.unbind()
    }

    override fun inflateContentView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        observeData()
        setupViews()
    }

    override fun clearViewCache() {
        return
    }

    companion object {
        @JvmField
        val TAG: String = decodeText(byteArrayOf(), 229)
    }
}
