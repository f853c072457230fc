package app.ui.binding3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.base.AdBase
import app.ui.base.BaseViewModel
import com.x.q.NativeStringDecoder

/**
 * Base Fragment sử dụng DataBinding + ViewModel
 *
 * @param <T>  DataBinding class
 * @param <VM> ViewModel class
 *
 * Yêu cầu:
 *  - Mỗi fragment extend class này
 *  - Phải cung cấp getLayoutId()
 *  - Phải cung cấp createViewModel()
 */
abstract class BaseBindingFragment<T : ViewDataBinding, VM : BaseViewModel> : AdBase() {

    lateinit var binding: T

    /**
     * Lazy ViewModel — chỉ tạo khi fragment dùng
     */
    val viewModel: VM by lazy { createViewModel() }

    /**
     * Return R.layout.fragment_xxx
     */
    abstract fun getLayoutId(): Int

    /**
     * Tạo ViewModel
     */
    abstract fun createViewModel(): VM

    /**
     * Inflate binding + set lifecycleOwner
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        )

        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    /**
     * Fragment view destroy → cleanup binding
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 71)
    }
}
