/*
 * Handles a tap on the agree control by recording result code 1 on the presenter, then dismissing
 * it.
 */
package app.ui.privacy.dialog

import android.view.View

class AgreeClickListener(private val state: DialogState) : View.OnClickListener {
    override fun onClick(v: View) {
        // When the host is not selected, the tap does nothing.
        if (state.host.isSelected) {
            state.presenter.setResultCode(1)
            state.presenter.dismissAllowingStateLoss()
        }
    }
}
