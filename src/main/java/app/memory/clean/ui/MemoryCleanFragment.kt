/*
 * Runs a memory-clean animation screen and reports the change in available memory. resetAnimation
 * records the available memory in MB as a baseline, and startLoading later sends the baseline
 * minus the current value as an analytics event. bindAnimation starts the view-model animation,
 * loads a package list off the main thread, then shows each app's icon in turn, kills its
 * background process and pauses before playing the animation once. Each override accepts its
 * callback so the base class can continue.
 */
package app.memory.clean.ui

import analytics.events.AnalyticsEvents
import android.app.ActivityManager
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.animation.viewmodel.AnimationViewModel
import app.core.charge.ui.BaseMvvmFragment
import app.memory.clean.databinding.ChargeBinding
import app.device.CoroutineLauncher
import app.device.DisplayUtils
import app.download.model.ResultCallback
import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerTransform
import app.net.logging.facade.Log2
import app.res.about.ProcessManager
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import common.view.util.ViewUtils

class MemoryCleanFragment : BaseMvvmFragment<ChargeBinding, AnimationViewModel>() {

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 234)
        const val TOTAL_ANIMATION_MS = 3000 // Total 3s
        /**
         * The callback is kept only in a field and later receives the visibility passed to
         * onToggled.
         */
        fun newInstance(callback: ResultCallback<Boolean>) : MemoryCleanFragment {
            return MemoryCleanFragment().also {
                it.resultCallback = callback
            }
        }
    }
    private var resultCallback: ResultCallback<Boolean>? = null
    var startMemoryMb: Float = 0f

    /**
     * Scoped to this fragment, unlike the activity-scoped AnimationViewModel, and created on first
     * use in bindAnimation.
     */
    private val loaderModel by lazy { ViewModelProvider(this)[InstalledAppsLoader::class.java] }

    private fun getMemoryMB(): Float {
        val am = ProcessManager.getActivityManager()
        val memInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memInfo)
        // availMem is in bytes, so 1,073,741,824 bytes gives 1024.0 MB.
        return memInfo.availMem / (1024f * 1024f)
    }

    private fun startMemory() {
        startMemoryMb = getMemoryMB()
    }

    private fun logMemoryFreed() {
        // Zero means resetAnimation never recorded a baseline, so only a log line is written and
        // no event is sent.
        if (startMemoryMb == 0f) {
            Log2.LogFacade.infoFormatted(decodeText(byteArrayOf(), 205), decodeText(byteArrayOf(), 198))
            return
        }
        // Baseline minus current available memory in MB, e.g. 1500.0 minus 1800.0 gives -300.0,
        // sent as text.
        val freed = startMemoryMb - getMemoryMB()
        AnalyticsEvents.sendEventPair05(decodeText(byteArrayOf(), 126), "${freed}")
    }

    override fun startLoading(callback: ResultCallback<Boolean>) {
        logMemoryFreed()
        callback.accept(true)
    }

    override fun setupToolbar() {
        binding.toolbarBinding.apply {
            ViewUtils.applyBackgroundColor(container, android.R.color.transparent)
            toolbar.title = viewModel.getFrameInfo().title
            toolbar.navigationIcon =
                ResourcesCompat.getDrawable(toolbar.resources, R.drawable.k8c, null)

            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    override fun onToggled(visible: Boolean) {
        resultCallback?.accept(visible)
    }

    override fun bindAnimation(callback: ResultCallback<Boolean>) {

        val itinerary = viewModel.requireState().getPrimaryRequest()
        viewModel.applyAnimation(
            binding.animationView,
            itinerary?.count,
            itinerary?.middle,
            callback
        )

        CoroutineLauncher.launch(loaderModel) {
            val result = loaderModel.loadPackages()
            // With no packages, playOnce is never reached and only the callback is accepted.
            if (result.isNullOrEmpty()) {
                // Proceed directly
                callback.accept(true)
                return@launch
            }

            // Spread the total animation time evenly over the apps
            val delayPerItem = TOTAL_ANIMATION_MS / result.size
            // Glide loads and view updates need the main thread, and delay suspends without
            // blocking it between icons.
            withContext(Dispatchers.Main) {
                binding.iconView.apply {
                    val pm = context.packageManager
                    for (c in result) {
                        val icon = c.applicationInfo.loadIcon(pm)
                        // Each load targets the same view, so each icon replaces the previous one.
                        ImageLoader.with(this)
                            .load(icon)
                            .transform(CornerTransform(DisplayUtils.dpToPx(5f)))
                            .into(this)
                        ProcessManager.killBackgroundProcess(c.packageName)
                        delay(delayPerItem.toLong())
                    }
                }
                // Runs after every package has been shown and killed, and gets the same callback
                // already given to applyAnimation.
                viewModel.playOnce(binding.animationView, callback)

            }
        }
    }

    override fun resetAnimation(callback: ResultCallback<Boolean>) {
        startMemory()
        callback.accept(true)
    }

    override fun getLayoutId(): Int = R.layout.hf8

    override fun initData() {
    }

    override fun createViewModel(): AnimationViewModel {
        // Activity scope shares this view model with other fragments of the same activity.
        return ViewModelProvider(requireActivity())[AnimationViewModel::class.java]
    }
}
