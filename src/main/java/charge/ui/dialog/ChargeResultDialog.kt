/*
 * Shows a full-screen result dialog on a transparent background, with content driven by values
 * held in CacheStorage. onCreateContentView inflates the binding and then runs setupViews.
 * setupViews either closes the dialog at once when the stored string matches a decoded constant,
 * or records a shown event, wires two throttled, tracked buttons and shows a timestamp message
 * when the stored long is positive. Callers set primaryAction and secondaryAction before the
 * buttons are tapped, and only the secondary button also dismisses.
 */
package charge.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.charge.ui.binding.ClickUtils
import app.cache.TextFormatter
import app.core.viewmodel.ScreenMetrics
import app.charge.feature.databinding.ChargeResultBinding
import app.resource.media.data.cache.CacheStorage
import app.di.provider.tracking.AnalyticsTracker
import app.core.base.ui.dialog.BaseDialogFragment
import app.util.crypto.text.codec.TextDecoder
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class ChargeResultDialog : BaseDialogFragment<ChargeResultBinding>() {

    var secondaryAction: (() -> Unit)? = null
    var primaryAction: (() -> Unit)? = null

    private lateinit var binding: ChargeResultBinding

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ChargeResultBinding {

        // binding must be assigned before setupViews runs, because setupViews reads its views
        // through this lateinit field.
        binding = ChargeResultBinding.inflate(inflater, container, false)
        setupViews()
        return binding
    }

    override val dialogWidth: Int
        get() = ScreenMetrics.widthPx()


    override val backgroundDrawable: Drawable
        get() = ColorDrawable(android.graphics.Color.TRANSPARENT)

    private fun setupViews() {
        val mInstance = CacheStorage
        // Stored value matches: close right away and clear it
        if (mInstance.getString() == NativeStringDecoder.decodeString(byteArrayOf(), 23)) {
            this.dismissAllowingStateLoss()
            mInstance.clearKey()
            // Returning here skips tracking and button wiring, so a dialog closed this way records
            // no shown event.
            return
        }
        AnalyticsTracker.trackDialogShown()

        ClickUtils.setThrottledClick(binding.secondaryButton) {
            AnalyticsTracker.trackTagged(
                TextDecoder.decodeText(
                    byteArrayOf(),
                    135
                )
            )
            dismissAllowingStateLoss()
            secondaryAction?.invoke()
        }

        ClickUtils.setThrottledClick(binding.primaryImage) {
            AnalyticsTracker.trackTagged(
                TextDecoder.decodeText(
                    byteArrayOf(),
                    209
                )
            )
            // Unlike the secondary button, this leaves the dialog open, so closing it is up to
            // primaryAction.
            primaryAction?.invoke()
        }

        val value = mInstance.getLong()
        // Only a positive stored long is formatted as a timestamp, and zero or negative hides the
        // message view. The date and time strings are joined with no separator added here.
        if (value > 0) {
            binding.messageText.visibility = View.VISIBLE
            binding.messageText.text = getString(
                R.string.o4,
                TextFormatter.formatDate(value) + TextFormatter.formatTime(value)
            )
        } else {
            binding.messageText.visibility = View.GONE
        }
    }

    override val dialogHeight: Int
        get() = ScreenMetrics.heightPx()

    override fun onDestroyContent() {
    }
}
