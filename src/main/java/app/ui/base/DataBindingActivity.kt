/*
 * Abstract activity base that inflates a data-binding layout from getLayoutId and ties the binding
 * to this activity's lifecycle. Subclasses also supply their view model through createViewModel.
 */
package app.ui.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.x.q.NativeStringDecoder

abstract class DataBindingActivity<T : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {

    lateinit var binding: T
    /**
     * createViewModel is not called until viewModel is first read, so it can run after onCreate.
     */
    protected val viewModel: VM by lazy { createViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is inflated before the base class runs its own setup
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // Lets LiveData bound in the layout update only while this activity is active.
        binding.lifecycleOwner = this
        super.onCreate(savedInstanceState)
    }

    companion object {
        init {
            NativeStringDecoder.decodeString(byteArrayOf(), 46)
        }
    }

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM
}
