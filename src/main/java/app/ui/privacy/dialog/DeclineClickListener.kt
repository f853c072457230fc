/*
 * Handles a tap on the decline control by always recording result code 0, then dismissing the
 * presenter.
 */
package app.ui.privacy.dialog

import android.view.View

class DeclineClickListener(private val state: DialogState) : View.OnClickListener {
    override fun onClick(v: View) {
        state.presenter.setResultCode(0)
        state.presenter.dismissAllowingStateLoss()
    }
}
