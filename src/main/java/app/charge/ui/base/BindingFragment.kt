/*
 * Base dialog fragment that inflates a data-binding layout and connects a view model's finish and
 * loading signals to the screen. A subclass supplies the layout id and the view model.
 * onCreateView relies on super.onCreateView having set binding through createRootView. It then
 * gives the binding the view lifecycle and starts the observers. The binding is released again in
 * onDestroyView.
 */
package app.charge.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.charge.ui.listener.BaseDialogFragment
import app.ui.model.Message2
import com.x.q.NativeStringDecoder

/**
 * 绑定Fragment
 */
abstract class BindingFragment<T : ViewDataBinding, VM : BaseStateViewModel> : BaseDialogFragment() {

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 176)

        /**
         * Finishes the host activity only when the flag is true. If the fragment has no activity,
         * nothing happens.
         */
        private fun BindingFragment<*, *>.finishActivityIf(isFinish: Boolean) {
            if (isFinish) activity?.finish()
        }

        /**
         * When isEnabled is true, shows loading with the message label. When it is false, hides
         * loading.
         */
        private fun BindingFragment<*, *>.handleResult(msg: Message2) {
            if (msg.isEnabled) {
                showLoading(msg.label)
            } else {
                dismissLoading()
            }
        }

    }

    lateinit var binding: T

    /**
     * Lazy, so createViewModel runs once, on first access, which is normally observeViewModel
     * during onCreateView.
     */
    val viewModel: VM by lazy { createViewModel() }


    override fun clearViewCache() {

    }
    override fun getContainerId(): Int {
        return 0
    }

    abstract fun getLayoutId(): Int
    abstract fun createViewModel(): VM
    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed. Overrides
     * should call super to keep the finish and loading handling.
     */
    open fun observeViewModel() {
        //完成关闭页面
        viewModel.isFinish.observe(viewLifecycleOwner, { isFinish-> finishActivityIf(isFinish) })
        //显示或关闭加载
        viewModel.msg.observe(viewLifecycleOwner, { msg -> handleResult(msg) })
    }
    override fun createRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater, getLayoutId(), container, false
        )
        // Unchecked cast: the layout from getLayoutId must generate binding class T.
        this.binding = binding as T
        return this.binding.root
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View? = super.onCreateView(inflater, container, savedInstanceState)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views. It must
        // come after binding is assigned.
        binding.lifecycleOwner = viewLifecycleOwner
        observeViewModel()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This guard stops the lateinit access from throwing when the view was never inflated.
        if (this::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }

}
