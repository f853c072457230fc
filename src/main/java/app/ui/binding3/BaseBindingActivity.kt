package app.ui.binding3

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.base.BaseViewModel
import app.ui.base.Transaction2

/**
 * Base Activity cho project MVVM + DataBinding
 *
 * @param <T>  Binding class kiểu ViewDataBinding
 * @param <VM> ViewModel kế thừa BaseViewModel
 */
abstract class BaseBindingActivity<T : ViewDataBinding, VM : BaseViewModel> : Transaction2() {

    lateinit var binding: T

    /**
     * Lazy ViewModel — tạo khi activity dùng
     */
    val viewModel: VM by lazy { createViewModel() }

    /**
     * Trả về layout resource id
     */
    abstract fun getLayoutId(): Int

    /**
     * Tạo ViewModel
     */
    abstract fun createViewModel(): VM

    /**
     * Binding layout + set lifecycle owner
     */
    override fun initBinding() {

        binding = DataBindingUtil.setContentView(this, getLayoutId())

        binding.lifecycleOwner = this
    }

    /**
     * Cleanup binding khi activity bị destroy
     */
    override fun onDestroy() {
        super.onDestroy()

        binding.unbind()
        binding.lifecycleOwner = null
    }

}
