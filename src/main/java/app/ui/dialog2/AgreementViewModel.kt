/*
 * Builds three styled texts (a version line, an agreement notice and a policy notice) and
 * publishes each through its own LiveData for the UI to observe. Each loader decodes its raw text,
 * wraps it in a SpannableStringBuilder and attaches clickable spans over target substrings found
 * in it. Agreement and policy links send an analytics message and then open the matching page
 * through AboutActions. The loaders assign LiveData.value directly, so they must run on the main
 * thread.
 */
package app.ui.dialog2

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.cache.ThemeColors
import app.core.net.api.AnalyticsReporter
import app.core.net.api.AppSdk
import app.core.viewmodel.AppContextHolder
import app.res.about.AboutActions
import app.util.crypto.decodeText
import app.viewmodel.BaseViewModel
import com.x.q.NativeStringDecoder.decodeString

/**
 * Agreement/policy view model.
 * Builds SpannableStringBuilder with clickable links.
 */
class AgreementViewModel : BaseViewModel() {

    val versionText = MutableLiveData<CharSequence>()
    val agreementText = MutableLiveData<CharSequence>()
    val policyText = MutableLiveData<CharSequence>()

    /**
     * Runs the loaders in a fixed order. Each one writes only its own LiveData, so the order does
     * not change the results.
     */
    fun loadAll() {
        loadVersion()
        loadAgreement()
        loadPolicy()
    }

    fun loadVersion() {
        val sdk = AppSdk
        val raw = decodeString(byteArrayOf(), 128) + sdk.getAppName()
        val builder = SpannableStringBuilder(raw)
        // Colors the first occurrence of the app name in the version line. Its click handler is
        // empty, so the span only changes how the text looks.
        applyColoredSpan(builder, sdk.getAppName().toString()) {}
        versionText.value = builder
    }

    fun loadAgreement() {
        val raw = decodeString(byteArrayOf(), 77)
        agreementText.value = linkify(raw)
    }

    fun loadPolicy() {
        val raw = decodeText(byteArrayOf(), 241)
        policyText.value = linkify(raw)
    }

    /**
     * Agreement and policy text share this method, so both get the same two links. The method is
     * public, so other text can be linkified the same way.
     */
    fun linkify(raw: CharSequence): SpannableStringBuilder {
        val builder = SpannableStringBuilder(raw)
        val userTxt = decodeString(byteArrayOf(), 244)
        val privacyTxt = decodeText(byteArrayOf(), 87)

        // Each click sends the analytics message before it navigates. Reordering these calls would
        // change what gets reported when navigation fails.
        applyThemedSpan(builder, userTxt) {
            AnalyticsReporter.sendMessage(decodeString(byteArrayOf(), 188))
            AboutActions.openUserAgreement()
        }
        applyThemedSpan(builder, privacyTxt) {
            AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 28))
            AboutActions.openPrivacyPolicy()
        }
        return builder
    }

    private fun applyThemedSpan(
        builder: SpannableStringBuilder,
        target: String,
        onClick: () -> Unit
    ) {
        // Only the first match gets a span. If the target is not in the text, the text stays
        // unstyled and no error is raised.
        val idx = builder.indexOf(target)
        if (idx == -1) return
        // The EXCLUSIVE_EXCLUSIVE flag keeps the span from growing when text is inserted at its
        // start or end. For example, a target found at index 5 with length 4 covers indices 5 to
        // 8.
        builder.setSpan(ThemedLinkSpan(onClick), idx, idx + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun applyColoredSpan(
        builder: SpannableStringBuilder,
        target: String,
        onClick: () -> Unit
    ) {
        val idx = builder.indexOf(target)
        if (idx == -1) return
        builder.setSpan(ColoredLinkSpan(onClick), idx, idx + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Link span drawn in the theme's primary color. */
    private class ThemedLinkSpan(
        private val action: () -> Unit
    ) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The color is read from the current context on every draw, so a theme change shows up
            // on the next redraw.
            ds.color = ThemeColors.getPrimaryColor(AppContextHolder.currentContext())
            ds.isUnderlineText = true
        }

        /**
         * Clearing the highlight stops the tapped link from keeping a colored background. This
         * happens before the action runs.
         */
        override fun onClick(widget: View) {
            (widget as? TextView)?.highlightColor = Color.TRANSPARENT
            action()
        }
    }

    private class ColoredLinkSpan(
        private val action: () -> Unit
    ) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The color string is decoded and parsed on every draw. A string that cannot be parsed
            // makes Color.parseColor throw.
            ds.color = Color.parseColor(decodeText(byteArrayOf(), 33))
            ds.isUnderlineText = true
        }

        override fun onClick(widget: View) {
            action()
        }
    }

    fun reset() {
    }
}
