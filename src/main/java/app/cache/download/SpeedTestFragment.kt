/*
 * Shows a downloaded data size as text and as a position in an animation, and runs an optional
 * step sequence over an overlay before finishing. Two view models work together: the
 * activity-scoped AnimationViewModel holds frame info and drives playback, and the fragment-scoped
 * SpeedTestViewModel supplies the speed result, status code, dialog info and an isCancelled flag.
 * observeData turns each successful result into labels and an animation progress. bindAnimation
 * sets isCancelled while its sequence runs, and onDestroyView reads that flag.
 */
package app.cache.download

import android.view.View
import androidx.lifecycle.ViewModelProvider
import analytics.events.AnalyticsEvents
import app.core.charge.ui.BaseMvvmFragment
import app.animation.viewmodel.AnimationViewModel
import app.animation.viewmodel.AnimationViewModelFactory
import app.charge.ui.screen.viewmodel.action.ChargeActionListener
import app.cache.StorageUtils
import app.charge.databinding.ChargeBinding
import app.context.AppContext
import app.device.identity.AppLogger
import app.download.model.ResultCallback
import app.reader.state.ContentViewModel
import app.res.about.FragmentNavigator
import common.view.util.ViewUtils
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class SpeedTestFragment : BaseMvvmFragment<ChargeBinding, AnimationViewModel>() {

    /**
     * Scoped to this fragment and created on the first read of speedTestViewModel, so the
     * activity-scoped AnimationViewModel never shares it.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this, ViewModelFactory())[SpeedTestViewModel::class.java]
    }
    private val speedTestViewModel get() = viewModelLazy.value

    /**
     * Set only through newInstance. If the fragment is built another way, this stays null and
     * onToggled skips the call.
     */
    private var callback: ResultCallback<Boolean>? = null

    companion object {
        @JvmField
        val TAG = decodeText(byteArrayOf(), 183)

        fun newInstance(callback: ResultCallback<Boolean>): SpeedTestFragment {
            return SpeedTestFragment().also { it.callback = callback }
        }
    }

    override fun getLayoutId(): Int = R.layout.b8w

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance and
     * its frameInfo.
     */
    override fun createViewModel(): AnimationViewModel {
        return ViewModelProvider(
            requireActivity(),
            AnimationViewModelFactory()
        )[AnimationViewModel::class.java]
    }

    override fun setupToolbar() {
        ViewUtils.setBackgroundColor(binding.toolbarInclude.container, android.R.color.transparent)
        binding.toolbarInclude.toolbar.title = viewModel.frameInfo.name
        binding.toolbarInclude.toolbar.navigationIcon = null  // 不要箭头
    }

    override fun onToggled(result: Boolean) {
        // With no result yet, the size counts as 0 bytes.
        val dataSize = speedTestViewModel.speedResult.value?.data ?: 0L
        viewModel.frameInfo.statusText = StorageUtils.formatSize(dataSize) + StorageUtils.sizeUnit(dataSize) + NativeStringDecoder.decode(byteArrayOf(), 119)
        viewModel.frameInfo.detailText = String.format(getString(R.string.dpq), speedTestViewModel.formatSpeedLabel(dataSize))
        viewModel.frameInfo.statusText = dataSize.toString()
        viewModel.frameInfo.detailText = speedTestViewModel.statusCode.value.toString()

        callback?.accept(result)
    }

    override fun observeData() {
        super.observeData()

        // A null page clears the label rather than keeping old text.
        ContentViewModel.getInstance().pageState.observe(viewLifecycleOwner) { page ->
            binding.statusText.text = page?.text ?: ""
        }

        speedTestViewModel.speedResult.observe(viewLifecycleOwner) { resource ->
            if (resource == null) return@observe
            // Status 0 is the only success case; any other status shows a message and leaves the
            // labels and animation unchanged.
            if (resource.status == 0) {
                val dataSize = resource.data ?: 0L
                binding.balanceText.text = (StorageUtils.formatSize(dataSize) + StorageUtils.sizeUnit(dataSize)) + decodeText(byteArrayOf(), 192)
                binding.hintText.text = getString(R.string.vh5)
                updateProgress(dataSize)
            } else {
                AppContext.showMessage(getString(R.string.s7s))
            }
        }
    }

    /**
     * 将数据大小（上限 26214400 字节）线性映射到动画第 33~52 帧（共 69 帧）。
     */
    private fun updateProgress(dataSize: Long) {
        // Example: 13,107,200 bytes gives t = 0.5.
        var t: Float = dataSize / 26_214_400.toFloat()

        // Sizes above the cap pin t to 1, so progress never passes frame 52.
        if (dataSize > 26_214_400) {
            t = 1.0f
        }

        // Continuing the example, 33 + 19 × 0.5 = frame 42.5.
        val progress = 33 + 19 * t
        AppLogger.instance.logWarning(
            NativeStringDecoder.decode(byteArrayOf(), 35),
            NativeStringDecoder.decode(byteArrayOf(), 217) + progress + NativeStringDecoder.decode(byteArrayOf(), 34) + progress / 69
        )
        // Frame 42.5 becomes 42.5 / 69 ≈ 0.616 of the animation.
        binding.animationView.progress = progress / 69
    }

    /**
     * 重置动画；有可展示的对话信息时显示遮罩并逐步执行，到最后一步时播放动画并回调完成；
     * 否则隐藏遮罩并直接回调完成。
     */
    override fun bindAnimation(callback: ResultCallback<Boolean>) {
        // Stops any running playback before the frame range is reset for this binding.
        binding.animationView.cancelAnimation()
        binding.animationView.setMinAndMaxFrame(0, 69)

        val dialogInfo = speedTestViewModel.buildDialogInfo(viewLifecycleOwner)
        if (dialogInfo != null) {
            AnalyticsEvents.sendEventNoData22()

            // Stays true until the last step is reached, so leaving the view mid-sequence makes
            // onDestroyView send its event.
            speedTestViewModel.isCancelled = true
            binding.overlay.visibility = View.VISIBLE
            FragmentNavigator.showFragment(childFragmentManager, ChargeActionListener(), R.id.myb)
            viewModel.runSequence(dialogInfo) { total, progress, isPlay ->
                AppLogger.instance.logWarning(
                    decodeText(byteArrayOf(), 194),
                    NativeStringDecoder.decode(byteArrayOf(), 133) + total + decodeText(byteArrayOf(), 116) + progress +
                        decodeText(byteArrayOf(), 222) + isPlay
                )
                // With total = 5, the block runs once progress reaches 4.
                if (progress >= total - 1) {
                    viewModel.playOnce(binding.animationView, callback)
                    speedTestViewModel.isCancelled = false
                    callback.accept(true)
                }
            }
        } else {
            // With no dialog info, the overlay is hidden and completion is reported at once.
            binding.overlay.visibility = View.GONE
            callback.accept(true)
        }
    }

     /**
      * Reports the event and completes at once, without loading anything here.
      */
     override fun startLoading(callback: ResultCallback<Boolean>) {
         AnalyticsEvents.sendEventPair09(viewModel.lastKey, viewModel.frameInfo.name)
        callback.accept(true)
    }

    override fun resetAnimation(callback: ResultCallback<Boolean>) {
        AnalyticsEvents.sendEventPair02(viewModel.lastKey, viewModel.frameInfo.name)
        // Completion is left to playCurrent, which receives the callback.
        viewModel.playCurrent(binding.animationView, callback)
    }

    override fun onDestroyView() {
        // True only while a bindAnimation sequence started but has not reached its last step.
        if (speedTestViewModel.isCancelled) {
            AnalyticsEvents.sendEventNoData16()
        }

        super.onDestroyView()
    }

    override fun onPauseFragment() {
        super.onPauseFragment()
        // Reloads the shared page state on pause, which feeds the statusText observer.
        ContentViewModel.getInstance().loadCurrentPage()
    }

    override fun onReady() {
    }
}
