/*
 * Runs when PrivacyDialog is cancelled, for example by back press or outside touch, and forwards
 * this to the listener's onCancel when one is set.
 */
package app.ui.privacy;

import android.content.DialogInterface;

public class CancelDismissListener implements DialogInterface.OnCancelListener {
    public final PrivacyDialog dialog;

    public CancelDismissListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel();
        }
    }
}
