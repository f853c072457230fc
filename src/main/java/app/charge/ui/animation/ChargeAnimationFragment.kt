/*
 * Runs a charging animation screen: an AnimationViewModel shared through the activity plays
 * animations into binding.animationView, and a LoadingViewModel owned by this fragment supplies
 * progress shown as a percent label. The base-class hooks startLoading, resetAnimation and
 * bindAnimation each pass the caller's ResultCallback to a play method, and the first two log an
 * analytics event with the view model's lastKey and frame name beforehand. Build instances through
 * create so animationCallback is set, because onToggled rewrites the frame's detail text and then
 * reports the toggle state to that callback.
 */
package app.charge.ui.animation

import androidx.lifecycle.ViewModelProvider
import analytics.events.AnalyticsEvents
import app.charge.databinding.ChargeLayoutBinding
import app.core.charge.ui.BaseMvvmFragment
import app.animation.viewmodel.AnimationViewModel
import app.animation.viewmodel.AnimationViewModelFactory
import app.download.model.ResultCallback
import app.device.SpanStyler
import app.text.builder.TextHelper
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import common.view.util.ViewUtils
import java.util.Locale

class ChargeAnimationFragment : BaseMvvmFragment<ChargeLayoutBinding, AnimationViewModel>() {
    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 129)

        /**
         * Drops the fraction of the progress value (42.7 becomes "42"), appends a decoded suffix,
         * and has SpanStyler size the matching number before setting it on percentText.
         */
        private fun showPercent(o: ChargeAnimationFragment, f: Float) {
            val percent = f.toInt().toString()
            o.binding.percentText.setText(SpanStyler.instance.sizeAll(percent +
                NativeStringDecoder.decodeString(byteArrayOf(), 203), arrayOf(percent),
                67
            ))
        }
        /**
         * The event argument is unused, and the animation plays once with the same callback that
         * bindAnimation received.
         */
        private fun startAnimation(
            o: ChargeAnimationFragment, resultCallback: ResultCallback<Boolean>,
            event: Boolean
        ) {
            o.animationViewModel().playOnce(o.binding.animationView, resultCallback)
        }

        fun setCallback(o: ChargeAnimationFragment, resultCallback: ResultCallback<Boolean>?) {
            o.animationCallback = resultCallback
        }

        /**
         * A fragment made with the no-arg constructor keeps a null animationCallback, so onToggled
         * reports to nothing.
         */
        fun create(resultCallback: ResultCallback<Boolean>): ChargeAnimationFragment {
            val f = ChargeAnimationFragment()
            setCallback(f, resultCallback)
            return f
        }
    }

    private var animationCallback: ResultCallback<Boolean>? = null
    private val loadingViewModel: LoadingViewModel by lazy {
        ViewModelProvider(
            this,
            LoadingViewModelFactory()
        ).get(LoadingViewModel::class.java)
    }

    override fun startLoading(callback: ResultCallback<Boolean>) {
        AnalyticsEvents.sendEventPair09(animationViewModel().lastKey, animationViewModel().frameInfo.name)
        animationViewModel().playWithCallback(binding.animationView, callback)
    }

    /**
     * Because the scope is the activity, other fragments in the same activity share this view
     * model and its frameInfo.
     */
    override fun createViewModel(): AnimationViewModel =
        ViewModelProvider(requireActivity(), AnimationViewModelFactory()).get(AnimationViewModel::class.java)

    override fun getLayoutId(): Int = R.layout.pg

    override fun setupToolbar() {
        ViewUtils.applyBackgroundColor(binding.toolbarLayout.container, android.R.color.transparent)
        val toolbar = binding.toolbarLayout.toolbar
        toolbar.title = animationViewModel().frameInfo.name
        toolbar.navigationIcon = null
    }

    override fun onToggled(isPlaying: Boolean) {

        val num = Locale.getDefault()
        val RESULT = NativeStringDecoder.decodeString(byteArrayOf(), 196)

        // Picks an integer from 10 to 20 inclusive, such as 14, which becomes 14.0f, and formats
        // it with the default locale into a decoded pattern.
        val percentInt = (10 .. 20).random().toFloat()
        val value: Any = percentInt
        val args = arrayOf(value)
        val percentStr = String.format(num, RESULT, *args)
        val frameInfo = animationViewModel().frameInfo
        val builder = StringBuilder()
        // The detail text is a decoded prefix plus the formatted value and a decoded suffix, and
        // it is stored on the shared frameInfo before the callback fires.
        TextHelper.appendDecodedString(byteArrayOf(), 245, builder, percentStr)
        frameInfo.detailText = builder
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 70)).toString()
        animationCallback?.accept(isPlaying)
    }

    private fun getViewModel(): LoadingViewModel = loadingViewModel
    override fun bindAnimation(callback: ResultCallback<Boolean>) {
        animationViewModel().playAnimationAt(binding.animationView, callback)
        // Playback starts at once, and after the LoadingViewModel's minimum delay startAnimation
        // plays it once more.
        getViewModel().runAfterMinimumDelay { event -> startAnimation(this, callback, event) }
    }

    override fun resetAnimation(callback: ResultCallback<Boolean>) {
        AnalyticsEvents.sendEventPair02(animationViewModel().lastKey, animationViewModel().frameInfo.name)
        animationViewModel().playCurrent(binding.animationView, callback);
    }

    override fun initData() {

    }

    override fun onViewCreated() {
        super.onViewCreated()
        // Renders each progress value through showPercent.
        getViewModel().progress.observe(this) { f -> showPercent(this, f) }
    }
}
