/*
 * Handles the privacy dialog's cancel button: it calls the listener's onCancel when a listener is
 * set, then dismisses the dialog either way.
 */
package app.ui.privacy;

import android.view.View;

public class CancelClickListener implements View.OnClickListener{
    public final PrivacyDialog dialog;

    public CancelClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel();
        }

        this.dialog.dismiss();
    }
}
