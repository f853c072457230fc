/*
 * Shows a dialog whose title and message are decoded at runtime. A tap on either button hands a
 * result code to the base class and then dismisses the dialog. Back presses and outside touches
 * are disabled in onCreate, so the two button handlers are the only paths that close it.
 */
package app.charge.ui.status

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.charge.databinding.ConfirmDialogBinding
import app.dialog.BaseDialogFragment2
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

/**
 * Non-cancelable dialog with a confirm and a cancel button
 */
class ConfirmDialogFragment : BaseDialogFragment2() {
    /**
     * Assigned in createBinding and kept so that onActivityCreated can set the texts and listeners
     * on that same binding.
     */
    private lateinit var binding: ConfirmDialogBinding

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        binding = ConfirmDialogBinding.inflate(
            inflater, group,
            false
        )
        return this.binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.setTitle(decodeText(byteArrayOf(), 157))
        binding.setMessage(NativeStringDecoder.decodeString(byteArrayOf(), 27))

        binding.confirmButton.setOnClickListener { view ->
            onConfirmClick(this, view)
        }

        binding.cancelButton.setOnClickListener { view ->
            onCancelClick(this, view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    private fun onCancelClick(dlg: ConfirmDialogFragment, view: View) {
        // Uses the standard DialogInterface constants BUTTON_NEGATIVE (-2) and BUTTON_POSITIVE
        // (-1), so receivers can compare the result against them.
        dlg.setResultCode(DialogInterface.BUTTON_NEGATIVE)
        // Allowing state loss lets a click dismiss the dialog even after the host's state has been
        // saved.
        dlg.dismissAllowingStateLoss()
    }

    private fun onConfirmClick(dlg: ConfirmDialogFragment, view: View) {
        dlg.setResultCode(DialogInterface.BUTTON_POSITIVE)
        dlg.dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(): ConfirmDialogFragment {
            val args = Bundle()
            return ConfirmDialogFragment().also {
                it.arguments = args
            }
        }
    }
}
