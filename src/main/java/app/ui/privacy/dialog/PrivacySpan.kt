/*
 * Clickable span whose tap calls the privacy manager's agreement version check.
 */
package app.ui.privacy.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import app.common.base.privacy.PrivacyManager

class PrivacySpan(private val state: DialogState) : ClickableSpan() {
    override fun onClick(widget: View) {
        PrivacyManager.checkAgreementVersion()
    }

    /**
     * The superclass is not called, so the default link colour and underline never apply and other
     * spans set the colour.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.apply {
            isUnderlineText = false
            bgColor = 0
        }
    }
}
