/*
 * Shows a non-cancellable consent dialog whose layout is bound to an activity-scoped view model,
 * with coloured policy and terms links and agree and decline buttons. createBinding inflates the
 * layout, wires both buttons and sets their texts. onActivityCreated then attaches and loads the
 * view model, styles the links and logs a view event, so binding must already exist when it runs.
 * Agreeing passes a checkbox gate before the result and time are recorded; declining logs and
 * closes at once.
 */
package app.ui.dialog2

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.cache.ThemeColors
import app.core.net.api.AnalyticsReporter
import app.core.net.api.PrefsStore2
import app.core.viewmodel.AppContextHolder
import app.core.viewmodel.ScreenMetrics
import app.databinding7.layout.ConsentDialogBinding
import app.dialog.BaseDialogFragment2
import app.request.builder.DelegatingRouter
import app.res.about.AboutActions
import app.store.SettingsStore
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import common.view.util.ViewUtils
import kotlin.math.roundToInt

/**
 * Non-cancellable dialog for terms / privacy consent.
 *
 * Accepting stores the acceptance time and reports [Activity.RESULT_OK];
 * declining reports -2.
 */
class ConsentDialogFragment : BaseDialogFragment2() {

    private lateinit var binding: ConsentDialogBinding

    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that activity
     * and outlives re-creation of this dialog; it is built on first access, which is in
     * onActivityCreated.
     */
    private val viewModel: AgreementViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(AgreementViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ConsentDialogBinding.inflate(inflater, container, false)
        binding.agreeButton.setOnClickListener { confirmAgreement() }
        binding.declineButton.setOnClickListener {
            AnalyticsReporter.reportEvent(
                decodeText(byteArrayOf(), 228),
                mapOf(decodeText(byteArrayOf(), 194) to decodeText(byteArrayOf(), 182))
            )
            // -2 marks a declined agreement
            setResultCode(-2)
            // Allowing state loss lets the dismissal go through even if the host state has already
            // been saved.
            dismissAllowingStateLoss()
        }
        bindTexts()
        return binding
    }

    /**
     * Uses 86% of the screen height, rounded; for example, a 2000 px screen gives 1720 px.
     */
    override fun getDialogHeight(): Int =
        (ScreenMetrics.getScreenHeight() * 0.86f).roundToInt()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is handed to the layout before loadAll, so loaded data reaches the bound
        // views.
        binding.viewModel = viewModel
        viewModel.loadAll()

        ViewUtils.applyColor(
            binding.policyLink,
            ThemeColors.getPrimaryColor(AppContextHolder.context)
        )
        binding.policyLink.setOnClickListener {
            AnalyticsReporter.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 229))
            AboutActions.openPrivacyPolicy()
        }
        ViewUtils.applyColor(
            binding.termsLink,
            ThemeColors.getPrimaryColor(AppContextHolder.context)
        )
        binding.termsLink.setOnClickListener {
            AnalyticsReporter.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 199))
            AboutActions.openUserAgreement()
        }
        // LinkMovementMethod makes link spans in these two texts respond to taps.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.versionText.movementMethod = LinkMovementMethod.getInstance()
        AnalyticsReporter.reportEvent(
            NativeStringDecoder.decode(byteArrayOf(), 63),
            mapOf(decodeText(byteArrayOf(), 190) to NativeStringDecoder.decode(byteArrayOf(), 77))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelling turned off, back presses and outside taps do nothing, so the two buttons
        // are the only ways out.
        isCancelable = false
    }

    private fun confirmAgreement() {
        // With the box unchecked, a toast is shown and the method returns with no result or
        // timestamp, leaving the dialog open.
        if (!binding.agreeCheckBox.isChecked) {
            Toast.makeText(
                requireContext(),
                NativeStringDecoder.decode(byteArrayOf(), 115),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        acceptAndDismiss()
    }

    private fun acceptAndDismiss() {
        AnalyticsReporter.reportEvent(
            NativeStringDecoder.decode(byteArrayOf(), 191),
            mapOf(decodeText(byteArrayOf(), 104) to decodeText(byteArrayOf(), 30))
        )
        setResultCode(Activity.RESULT_OK)
        // A single timestamp is written to both stores, so the two values match.
        val current = System.currentTimeMillis()
        SettingsStore.getInstance().timestampB = current
        PrefsStore2.setStoredTime(current)
        DelegatingRouter.clearData()

        dismissAllowingStateLoss()
    }

    private fun bindTexts() {
        binding.declineButton.text = NativeStringDecoder.decode(byteArrayOf(), 244)
        binding.agreeButton.text = decodeText(byteArrayOf(), 235)
        binding.titleText.text = NativeStringDecoder.decode(byteArrayOf(), 26)
    }

    companion object {

        @JvmStatic
        fun newInstance(): ConsentDialogFragment {
            // The arguments bundle is empty; the shown code never reads it.
            val args = Bundle()
            return ConsentDialogFragment().apply { arguments = args }
        }
    }
}
