/*
 * Shows a privacy consent dialog that cannot be cancelled and records whether the user agrees.
 * onCreateView inflates the binding, wires the agree and disagree buttons and fills the texts from
 * decodeText and NativeStringDecoder. onActivityCreated then attaches the activity-shared
 * AgreementViewModel, colours the agreement and policy links and reports an event. Agreeing plays
 * an animation, waits, saves the acceptance time and dismisses with BUTTON_POSITIVE, while
 * disagreeing reports an event and dismisses with BUTTON_NEGATIVE. binding must be set in
 * onCreateView before onActivityCreated or the agree coroutine use it.
 */
package app.ui.dialog2

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import common.view.util.ViewUtils
import app.dialog.BaseDialogFragment2
import app.core.viewmodel.AppContextHolder
import app.core.viewmodel.ScreenMetrics
import app.request.builder.DelegatingRouter
import app.core.net.api.AnalyticsReporter
import app.core.net.api.PrefsStore2
import app.res.about.AboutActions
import app.cache.ThemeColors
import app.store.SettingsStore
import app.util.crypto.decodeText
import app.ui.dialog2.DialogPrivacyBinding

class PrivacyDialog : BaseDialogFragment2() {

    companion object {
        /**
         * Gap between starting the animation and accepting, so part of the animation is visible
         * before the dialog closes.
         */
        private const val PRIVACY_DISMISS_DELAY_MS = 500L

        @JvmStatic
        fun createInstance(): PrivacyDialog {
            return PrivacyDialog().apply {
                // An empty Bundle keeps arguments non-null for code that reads it.
                arguments = Bundle()
            }
        }
    }

    /**
     * Scoped to the activity, so fragments of the same activity get the same instance.
     * requireActivity throws if this is first read while the fragment is detached.
     */
    private val viewModelLazy: AgreementViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(AgreementViewModel::class.java)
    }

    /**
     * Reading this before onCreateView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogPrivacyBinding

    /**
     * Tapping the agreement text only reports and shows the agreement; it does not count as
     * accepting.
     */
    private fun onAcceptClick(view: View) {
        val message = decodeText(byteArrayOf(), 152)
        AnalyticsReporter.sendMessage(message)
        AboutActions.showAgreement()
    }

    private fun onDisagreeClick(view: View) {
        val eventName = decodeText(byteArrayOf(), 218)
        val paramKey = NativeStringDecoder.decodeString(byteArrayOf(), 52)
        val paramValue = NativeStringDecoder.decodeString(byteArrayOf(), 164)
        AnalyticsReporter.reportEvent(eventName, mapOf(paramKey to paramValue))
        setResultCode(DialogInterface.BUTTON_NEGATIVE)
        // The state-loss variant does not throw when the activity has already saved its state.
        dismissAllowingStateLoss()
    }

    // Plays the animation, then accepts once the delay has passed
    private fun dismissAfterDelay() {
        // delay suspends rather than blocks, so the main thread keeps drawing the animation during
        // the wait.
        uiScope().launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            delay(PRIVACY_DISMISS_DELAY_MS)
            onAgreeClicked()
        }
    }

    private fun onDelayDismissClick(view: View) {
        dismissAfterDelay()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so only the two buttons end
        // it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DialogPrivacyBinding.inflate(inflater, container, false)
        binding.btnAgree.setOnClickListener { onDelayDismissClick(it) }
        binding.btnDisagree.setOnClickListener { onDisagreeClick(it) }
        bindTexts()
        return binding
    }

    private fun bindTexts() {
        binding.btnDisagree.setText(decodeText(byteArrayOf(), 73))
        binding.tvTitle.setText(decodeText(byteArrayOf(), 129))
        binding.tvSubtitle.setText(NativeStringDecoder.decodeString(byteArrayOf(), 76))
        binding.tvContent.setText(decodeText(byteArrayOf(), 236))
        binding.tvAgreementLinks.setText(NativeStringDecoder.decodeString(byteArrayOf(), 21))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setViewModel(viewModelLazy)
        viewModelLazy.loadAll()

        ViewUtils.applyColor(binding.tvAgreement, ThemeColors.getPrimaryColor(AppContextHolder.getContext()))
        binding.tvAgreement.setOnClickListener { onAcceptClick(it) }

        ViewUtils.applyColor(binding.tvPolicy, ThemeColors.getPrimaryColor(AppContextHolder.getContext()))
        binding.tvPolicy.setOnClickListener { onPolicyClick(it) }

        // Make TextViews clickable for ClickableSpan to work
        binding.tvAgreementLinks.movementMethod = LinkMovementMethod.getInstance()

        // Same as above, so spans in the policy links respond to taps.
        binding.tvPolicyLinks.movementMethod = LinkMovementMethod.getInstance()
        // Reported each time onActivityCreated runs, which includes recreation after a
        // configuration change.
        AnalyticsReporter.reportEvent(decodeText(byteArrayOf(), 3), mapOf(NativeStringDecoder.decodeString(byteArrayOf(), 115) to decodeText(byteArrayOf(), 27)))
    }

    private fun onPolicyClick(view: View) {
        val message = decodeText(byteArrayOf(), 253)
        AnalyticsReporter.sendMessage(message)
        AboutActions.openPrivacyPolicy()
    }

    override fun getDialogHeight(): Int {
        // The dialog takes 86% of the screen height, for example 2000 px gives 1720 px after
        // rounding.
        return (ScreenMetrics.getScreenHeight() * 0.86f).roundToInt()
    }

    private fun onAgreeClicked() {
        AnalyticsReporter.reportEvent(NativeStringDecoder.decodeString(byteArrayOf(), 88), mapOf(decodeText(byteArrayOf(), 226) to decodeText(byteArrayOf(), 18)))
        setResultCode(DialogInterface.BUTTON_POSITIVE)
        // One reading of the clock is written to both stores, so the two saved times always match.
        val now = System.currentTimeMillis()
        SettingsStore.getInstance().timestampB = now
        PrefsStore2.setStoredTime(now)
        // Runs after both timestamps are stored and before dismissal.
        DelegatingRouter.clearData()
        dismissAllowingStateLoss()
    }
}
