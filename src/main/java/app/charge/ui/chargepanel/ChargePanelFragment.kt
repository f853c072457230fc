/*
 * Runs a charging panel screen: two tabs pick a mode, a primary button drives a staged sequence
 * through VibrationController, and Lottie animations and text views show each stage. setupViews
 * wires the controller callbacks, which move the view from the idle look through a percentage
 * count to a loading view, or back to the selected look if a stop comes before loading. The block
 * passed with the loading animation loads a named resource through ResourceLoader, and
 * handleLoadResult logs the outcome, sends an analytics event or reports true to the callback
 * given to create. The view model's mode stream restyles both tabs and sets the choice that
 * decides which event the primary button sends.
 */
package app.charge.ui.chargepanel

import analytics.events.AnalyticsEvents
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.ads.model.list.LoadResult
import app.cache.ThemeColors
import app.cache.loader.ResourceLoader
import app.charge.databinding.ChargePanelBinding
import app.charge.ui.base.BindingFragment
import app.coroutine.queue.ObjectStore
import app.device.identity.AppLogger
import app.display.util.LottieAnimationHelper
import app.display.util.LottieAnimationHelper.pauseIfPlaying
import app.display.util.LottieAnimationHelper.playAnimation
import app.display.util.LottieAnimationHelper.stopIfPlaying
import app.display.util.LottieAnimationHelper.toggle
import app.display.util.VibrationController
import app.download.model.ResultCallback
import app.settings.viewmodel.ChargePanelViewModel
import app.settings.viewmodel.SpeedViewModelFactory
import app.text.decode.StringDecoder
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class ChargePanelFragment : BindingFragment<ChargePanelBinding, ChargePanelViewModel>() {

    companion object {
        @JvmField
        val ARG_KEY = decodeText(byteArrayOf(), 111)

        @JvmField
        val ARG_MODE = NativeStringDecoder.decodeString(byteArrayOf(), 59)

        private val ARG_TITLE = decodeText(byteArrayOf(), 168)

        /**
         * The callback is held in a field rather than in arguments, so a fragment rebuilt by the
         * system through its no-arg constructor has none, and handleLoadResult then reports
         * nothing.
         */
        fun create(callback: ResultCallback<Boolean>): ChargePanelFragment {
            val fragment = ChargePanelFragment()
            fragment.resultCallback = callback
            return fragment
        }
    }
    /**
     * Lazy because requireContext throws before the fragment is attached; initView touches it
     * first, which creates it.
     */
    private val vibrationController: VibrationController by lazy {
        VibrationController(requireContext())
    }

    private var resultCallback: ResultCallback<Boolean>? = null
    /**
     * Tab last chosen by a click, 0 or 1; clicking the other tab vibrates and flips it, clicking
     * the same tab does not.
     */
    private var mode: Int = 0
    /**
     * Set once the sequence finishes; after that, onStopAction no longer restores the selected
     * look, so the loading view stays up.
     */
    private var loading: Boolean = false
    /**
     * Mode last delivered by the view model, starting at 1; it alone decides which analytics event
     * the primary button sends.
     */
    private var selection: Int = 1
    /**
     * With selected false it gives the accent background and accent text with the hint hidden;
     * with true, a white background and white text with the hint shown; both clear the progress
     * text and reset the button label.
     */
    private fun applyState(
        binding: ChargePanelBinding,
        selected: Boolean,
    ) {
        val accent = ThemeColors.getPrimaryColor(requireContext())
        binding.backgroundView.setBackgroundColor(
            if (selected) Color.WHITE else accent
        )
        binding.primaryButton.background =
            ContextCompat.getDrawable(
                requireContext(),
                if (selected) R.drawable.c_a else R.drawable.vb8
            )
        binding.primaryButton.setTextColor(
            if (selected) Color.WHITE else accent
        )
        binding.progressText.text = ""
        binding.primaryButton.text = decodeText(byteArrayOf(), 128)
        binding.hintView.visibility =
            if (selected) View.VISIBLE else View.GONE
    }
    /**
     * Logs the result with the cached flag; NONE and ERROR each send their own event, LOADED or
     * CACHED report true to the callback, and null or any other value does nothing.
     */
    private fun handleLoadResult(
        loaded: Boolean,
        result: LoadResult?,
    ) {
        AppLogger.logWarning(
            NativeStringDecoder.decodeString(byteArrayOf(), 141),
            StringDecoder.logTag() + decodeText(byteArrayOf(), 133) + result +
                decodeText(byteArrayOf(), 221) + loaded
        )
        when (result) {
            LoadResult.NONE -> AnalyticsEvents.sendEventValue04(
                NativeStringDecoder.decodeString(byteArrayOf(), 243)
            )
            LoadResult.LOADED,
            LoadResult.CACHED -> {
                val callback = resultCallback
                callback?.let { it.accept(true) }
            }
            LoadResult.ERROR -> AnalyticsEvents.sendEventValue02(decodeText(byteArrayOf(), 160))
            else -> {}
        }
    }

    /**
     * The success animation is started and then toggled right away.
     */
    private fun setupAnimations(binding: ChargePanelBinding) {
        binding.idleAnimation.playAnimation(
            LottieAnimationHelper.animationResA
        )
        binding.successAnimation.playAnimation(
            LottieAnimationHelper.animationResE
        )
        binding.successAnimation.toggle()
        binding.loadingAnimation.playAnimation(
            LottieAnimationHelper.animationResD,
            0
        ) {
            // The cache is checked before loadFromName is called, so handleLoadResult gets the
            // state from before this load.
            val cached = ResourceLoader.isCached(
                decodeText(byteArrayOf(), 215)
            )
            ResourceLoader.loadFromName(
                requireContext(),
                decodeText(byteArrayOf(), 172),
                false
            ) { result ->
                handleLoadResult(cached, result)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.kog

    override fun observeViewModel() {
        super.observeViewModel()
        val currentBinding = binding
        // Observed with the fragment as owner; mode 0 makes the left tab active with white text,
        // mode 1 the right tab, and any other value, such as 2, leaves both tabs inactive.
        viewModel.modeChanges().observe(this) { newMode ->
            AnalyticsEvents.sendEventNoData05()
            selection = newMode
            currentBinding.leftTab.background = ContextCompat.getDrawable(
                requireContext(),
                if (newMode == 0) R.drawable.ww5 else R.drawable.my9
            )
            currentBinding.leftTab.setTextColor(
                if (newMode == 0) Color.WHITE
                else Color.parseColor(
                    NativeStringDecoder.decodeString(byteArrayOf(), 56)
                )
            )
            currentBinding.rightTab.background = ContextCompat.getDrawable(
                requireContext(),
                if (newMode == 1) R.drawable.ww5 else R.drawable.my9
            )
            currentBinding.rightTab.setTextColor(
                if (newMode == 1) Color.WHITE
                else Color.parseColor(decodeText(byteArrayOf(), 72))
            )
        }
    }

    override fun createViewModel(): ChargePanelViewModel {
        // Scoped to this fragment, so ViewModelProvider returns the same instance for later calls
        // on this fragment.
        return ViewModelProvider(
            this,
            SpeedViewModelFactory()
        ).get(ChargePanelViewModel::class.java)
    }

    override fun initView() {
        // As a lifecycle observer the controller receives this fragment's lifecycle events.
        lifecycle.addObserver(vibrationController)
        ResourceLoader.updateListener(
            NativeStringDecoder.decodeString(byteArrayOf(), 53)
        )
    }

    override fun initData() {
        val binding = this.binding
        binding.overlay.setTitle(
            NativeStringDecoder.decodeString(byteArrayOf(), 196)
        )
        setupAnimations(binding)
        setupViews()
    }

    override fun clearViewCache() {}

    override fun onDestroyView() {
        super.onDestroyView()
        binding.idleAnimation.pauseIfPlaying()
    }

    private fun setupViews() {
        val binding = this.binding
        // Closing the overlay finishes the whole host activity, not just this fragment.
        binding.overlay.setClickActions({
            requireActivity().finish()
        })
        binding.leftTab.setOnClickListener {
            if (mode == 1) {
                vibrationController.vibrate()
                mode = 0
            }
            viewModel.selectMode(0)
        }
        binding.rightTab.setOnClickListener {
            if (mode == 0) {
                vibrationController.vibrate()
                mode = 1
            }
            viewModel.selectMode(1)
        }
        // advance is what starts the controller's sequence; the event sent follows selection from
        // the view model, not the local mode.
        binding.primaryButton.setOnClickListener {
            vibrationController.advance()
            if (selection == 0) {
                AnalyticsEvents.sendEventNoData06()
            } else {
                AnalyticsEvents.sendEventNoData20()
            }
        }
        // onProgressAction shows the raw count as a percentage, so 42 becomes 42%; onFinishAction
        // sets loading before swapping the idle animation for the loading view.
        vibrationController.setCallbacks(
            onStartAction = {
                applyState(binding, false)
                binding.successAnimation.visibility = View.GONE
                binding.idleAnimation.toggle()
                binding.successAnimation.pauseIfPlaying()
            },
            onProgressAction = { count ->
                binding.progressText.text = "$count%"
                binding.primaryButton.text =
                    NativeStringDecoder.decodeString(byteArrayOf(), 30)
            },
            onFinishAction = {
                loading = true
                binding.progressText.text = NativeStringDecoder.decodeString(byteArrayOf(), 71)
                binding.primaryButton.visibility = View.INVISIBLE
                binding.idleAnimation.visibility = View.GONE
                binding.loadingView.visibility = View.VISIBLE
                binding.idleAnimation.pauseIfPlaying()
                binding.loadingAnimation.toggle()
            },
            onPauseAction = {
                binding.primaryButton.text = decodeText(byteArrayOf(), 84)
                binding.idleAnimation.stopIfPlaying()
            },
            onStopAction = {
                if (!loading) {
                    applyState(binding, true)
                }
            }
        )
        // A stored flag makes the panel advance right away
        val skip = (ObjectStore.CleanStore.getInstance().get(
            NativeStringDecoder.decodeString(byteArrayOf(), 37)
        ) as? Boolean ?: false)
        // This runs the same advance call as the primary button, but sends no analytics event.
        if (skip) {
            vibrationController.vibrate()
            vibrationController.advance()
        }
    }
}
