package app.progress.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.x.q.NativeStringDecoder
import com.huandg.charge.R
import app.animation.viewmodel.AnimationViewModel
import app.animation.viewmodel.AnimationViewModelFactory
import app.core.charge.ui.BaseMvvmFragment
import app.charge.databinding.ChargeLayoutBinding2
import app.device.SpanStyler
import app.download.model.ResultCallback
import app.res.about.FragmentNavigator
import app.util.concat.strings.text.appendDecoded
import app.util.crypto.strings.text.decodeText
import analytics.events.AnalyticsEvents
import lib.view.util.ViewUtils
import app.charge.ui.screen.viewmodel.action.ChargeActionListener
import java.util.Locale

class ChargeFragment : BaseMvvmFragment<ChargeLayoutBinding2, AnimationViewModel>() {

    override fun createViewModel(): AnimationViewModel {
        return ViewModelProvider(
            requireActivity(),
            AnimationViewModelFactory()
        )[AnimationViewModel::class.java]
    }
    override fun getLayoutId(): Int =  R.layout.py3

    override fun initData() {
        super.initData()
    }

    override fun onToggled(visible: Boolean) {
        visibilityListener?.accept(visible)

    }
    private var visibilityListener: ResultCallback<Boolean>? = null
    override fun initListeners() {
    }
    override fun resetAnimation(callback: ResultCallback<Boolean>) {
        viewModel.buildSteps()?.let {
            FragmentNavigator.commitFragment(
                childFragmentManager,
                ChargeActionListener(),
                R.id.myb
            )
        }
        AnalyticsEvents.sendEventPair02(getSharedViewModel().eventSource, getSharedViewModel().frameInfo.name)
        getSharedViewModel().playCurrent(getBinding().animationView, callback)
    }

    /*** 核心开始动画整合 */
    override fun bindAnimation(callback: ResultCallback<Boolean>) {

        getSharedViewModel().playAnimationAt(getBinding().animationView, callback)

        getSharedViewModel().runSequence(
            steps = viewModel.buildSteps(),
            listener = { total, index, _ ->
                if (index >= total - 1) {
                    getSharedViewModel().playOnce(getBinding().animationView, callback)
                }
            }
        )
    }

    override fun startLoading(callback: ResultCallback<Boolean>) {
        val failCount = viewModel.failureCount.value ?: 0
        val buildTypeDesc = getSharedViewModel().frameInfo
        val builder = StringBuilder()
        appendDecoded(byteArrayOf(), 28, builder, failCount)
        buildTypeDesc.setDetailText(builder.append(decodeText(byteArrayOf(), 214)).toString())
        AnalyticsEvents.sendEventPair09(getSharedViewModel().eventSource, getSharedViewModel().frameInfo.name)

        getSharedViewModel().playWithCallback(getBinding().animationView, callback)

    }
    override fun setupToolbar() {
        ViewUtils.applyBackground(getBinding().toolbarLayout.toolbarContainer,
            android.R.color.transparent)
        getBinding().toolbarLayout.toolbar.title = getSharedViewModel().frameInfo.name
        getBinding().toolbarLayout.toolbar.navigationIcon = null
    }
    override fun initObservers() {
        super.initObservers()

        viewModel.progress.observe(viewLifecycleOwner) {
            updatePercent(it)
        }
        viewModel.failureCount.observe(viewLifecycleOwner) { count ->
            showCount(count)
        }
    }
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ChargeViewModelFactory()
        )[ProgressViewModel::class.java]
    }


    /*** 更新百分比  */
    private fun updatePercent(percent: Float?) {
        val s = String.format(
            Locale.getDefault(),
            NativeStringDecoder.decodeString(byteArrayOf(), 100),
            percent
        )

        getBinding().percentText.text = SpanStyler.sizeAll(
            s + decodeText(byteArrayOf(), 234),
            arrayOf(s),
            36
        )
    }
    /*** 显示次数 */
    private fun showCount(count: Int?) {
        getBinding().countText.text = NativeStringDecoder.decodeString(byteArrayOf(), 194) + count + decodeText(byteArrayOf(), 169)
    }

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 25)

        /*** 创建实例
         * @param visibilityListener 可见性监听器
         * @return 实例
         */
        fun newInstance(visibilityListener: ResultCallback<Boolean>): ChargeFragment {
            val fragment = ChargeFragment()

            fragment.visibilityListener = visibilityListener
            return fragment
        }
    }
}
