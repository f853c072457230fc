/*
 * A confirmation dialog that the user can only close with its confirm or cancel button.
 * onCreateView inflates the layout through data binding and attaches both button listeners. Each
 * listener records a result code with setResultCode and then closes the dialog, so how that code
 * reaches a caller depends on the base class. The AnimationViewModel is scoped to the host
 * activity and resolved lazily. The dialog height is derived from the screen height.
 */
package app.ui.confirm

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.charge.databinding.ConfirmDialogBinding as ConfirmBinding
import app.animation.viewmodel.AnimationViewModel
import app.dialog.BaseDialogFragment2
import app.core.viewmodel.ScreenMetrics
import kotlin.math.roundToInt

class ConfirmDialogFragment : BaseDialogFragment2() {

    private lateinit var binding: ConfirmBinding
    /**
     * The view model is resolved on first read of model, and requireActivity throws if the
     * fragment is not attached at that point.
     */
    private val modelLazy: Lazy<AnimationViewModel> = lazy {
        ViewModelProvider(requireActivity()).get(AnimationViewModel::class.java)
    }

    private val model: AnimationViewModel
        get() = modelLazy.value

    companion object {
        @JvmStatic
        fun newInstance(): ConfirmDialogFragment {
            val args = Bundle()
            val fragment = ConfirmDialogFragment()
            fragment.setArguments(args)
            // Turning off cancelable means back presses and outside touches do not close the
            // dialog, so a result code is only set through the two buttons.
            fragment.setCancelable(false)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ConfirmBinding.inflate(inflater, container, false)
        bindListeners()
        return binding
    }

    private fun bindListeners() {
        with(binding) {
            confirmButton.setOnClickListener { onConfirmClicked(it) }
            cancelButton.setOnClickListener { onCancelClicked(it) }
        }
    }

    private fun onConfirmClicked(view: View) {
        setResultCode(Activity.RESULT_OK)
        // dismissAllowingStateLoss still closes the dialog after the host's state has been saved
        // instead of throwing.
        dismissAllowingStateLoss()
    }

    private fun onCancelClicked(view: View) {
        // Cancel records -2, which differs from the value of Activity.RESULT_OK (-1), so the two
        // outcomes can be told apart.
        setResultCode(-2)
        dismissAllowingStateLoss()
    }

    override fun onInitialize() {}

    /**
     * For example, a screen height of 2000 px gives 2000 × 0.87 = 1740 px.
     */
    override fun getDialogHeight(): Int = (ScreenMetrics.getScreenHeight() * 0.87f).roundToInt()
}
