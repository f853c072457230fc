/*
 * On click, submits the dialog's current value, then dismisses it without saving state.
 */
package app.ui.dialog.range

import android.view.View

class DismissClickListener (val dialog:ChargeLimitDialog):View.OnClickListener{
    override fun onClick(view: View?) {
        dialog.submitValue(dialog.currentValue)
        dialog.dismissAllowingStateLoss()
    }
}
