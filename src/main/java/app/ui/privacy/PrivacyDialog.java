/*
 * Shows the confirmation dialog for the privacy setting. It inflates the privacy layout and wires
 * its two buttons to SettleClickListener and CancelClickListener. It sends cancellation to
 * CancelDismissListener. Each of these reads the public listener field when it fires, so the field
 * may be null or replaced after construction.
 */
package app.ui.privacy;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.huandg.charge.R;

import app.cleanup.AppContextHolder;

public class PrivacyDialog extends app.content.feed.core.ui.widget.dialog.AdBase {

    public PrivacyListener listener;

    public PrivacyDialog(Activity activity, PrivacyListener listener) {
        super(activity, R.style.kij);
        this.listener = listener;
        // Inflated with the application context from AppContextHolder, not the activity, and with
        // no parent view.
        View view = LayoutInflater.from(AppContextHolder.appContext).inflate(
                com.bytedance.sdk.dp.R.layout.ttdp_dialog_privacy, null
        );
        setContentView(view);
        Button tvSettle = this.findViewById(com.bytedance.sdk.dp.R.id.ttdp_tv_settle);
        tvSettle.setOnClickListener(new SettleClickListener(this));
        Button tvCancel = this.findViewById(com.bytedance.sdk.dp.R.id.ttdp_tv_cancel);
        tvCancel.setOnClickListener(new CancelClickListener(this));
        // Back press and outside touch cancel the dialog, which reaches CancelDismissListener and
        // so the listener's onCancel.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setOnCancelListener(new CancelDismissListener(this));
    }

    public interface PrivacyListener {
        void onConfirm();

        void onCancel();
    }
}
