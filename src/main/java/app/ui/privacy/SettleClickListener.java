/*
 * Handles the confirm button of PrivacyDialog: it calls the listener's onConfirm when a listener
 * is set, then dismisses the dialog either way.
 */
package app.ui.privacy;

import android.view.View;

public class SettleClickListener implements View.OnClickListener {
    public final PrivacyDialog dialog;

    public SettleClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onConfirm();
        }

        this.dialog.dismiss();
    }
}
