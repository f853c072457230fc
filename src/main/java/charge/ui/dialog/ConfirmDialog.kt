/*
 * Presents a fixed 265 by 311 dp confirmation dialog with two buttons, and it cannot be closed by
 * cancel, an outside touch or the back key. onCreateContentView inflates the binding, wires both
 * throttled buttons to dismiss and then run their optional callback, and then applies the
 * non-cancelable behavior. Callers set primaryAction and secondaryAction, and the dialog does
 * nothing else on either choice.
 */
package charge.ui.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.charge.ui.binding.ClickUtils
import app.charge.feature.databinding.ConfirmBinding
import app.device.DisplayUtils
import app.core.base.ui.dialog.BaseDialogFragment

class ConfirmDialog : BaseDialogFragment<ConfirmBinding>() {

    var primaryAction: (() -> Unit)? = null
    var secondaryAction: (() -> Unit)? = null

    private lateinit var binding: ConfirmBinding

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ConfirmBinding {

        binding = ConfirmBinding.inflate(inflater, container, false)
        bindButtons()
        setDialogBehavior()
        return binding
    }

    override val dialogWidth: Int
        get() = DisplayUtils.dpToPx(265f)

    override fun onDestroyContent() {
    }

    private fun setDialogBehavior() {
        // If dialog is still null when this runs, the safe calls skip all three settings without
        // error.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
    }

    override val dialogHeight: Int
        get() = DisplayUtils.dpToPx(311f)

    private fun bindButtons() {
        ClickUtils.setThrottledClick(binding.primaryButton) {
            // Both handlers dismiss first, so each callback runs only after dismissal has been
            // requested.
            dismissAllowingStateLoss()
            primaryAction?.invoke()
        }
        ClickUtils.setThrottledClick(binding.secondaryButton) {
            dismissAllowingStateLoss()
            secondaryAction?.invoke()
        }
    }

    // Consumes the back key so the dialog can only be closed through its buttons
    class BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(
            dialog: DialogInterface?,
            keyCode: Int,
            event: KeyEvent?
        ): Boolean {
            // Returning true for back consumes the key, while every other key returns false and
            // keeps its default handling.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }
}
