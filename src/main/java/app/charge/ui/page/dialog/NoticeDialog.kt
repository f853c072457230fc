package app.charge.ui.page.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.charge.feature.databinding.ConfirmBinding
import app.charge.ui.binding.ClickUtils
import app.core.base.ui.dialog.BaseDialogFragment

/** A notice with an OK and a close button; each closes the dialog, then runs its action. */
class NoticeDialog : BaseDialogFragment<ConfirmBinding>() {

    private var okAction: () -> Unit = {}
    private var closeAction: () -> Unit = {}

    fun setOkAction(action: () -> Unit) {
        okAction = action
    }

    fun setCloseAction(action: () -> Unit) {
        closeAction = action
    }

    fun display(manager: FragmentManager, tag: String?) = showDialog(manager, tag)

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): ConfirmBinding {
        val binding = ConfirmBinding.inflate(inflater, container, false)
        ClickUtils.setThrottledClick(binding.primaryButton) {
            dismissAllowingStateLoss()
            okAction()
        }
        ClickUtils.setThrottledClick(binding.secondaryButton) {
            dismissAllowingStateLoss()
            closeAction()
        }
        return binding
    }

    override fun onDestroyContent() {
    }
}
