/*
 * Reacts to the privacy switch in DPPrivacySettingActivity. Switching it on stores cached version
 * 1 at once. Switching it off stores nothing yet and first asks for confirmation in a
 * PrivacyDialog.
 */
package app.ui.privacy;

import android.widget.CompoundButton;

import com.bytedance.sdk.dp.core.privacy.DPPrivacySettingActivity;

import app.ads.config2.AppSettings;

public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final DPPrivacySettingActivity activity;

    public CheckedChangeListener(DPPrivacySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            AppSettings.getInstance().setCachedVersion(1);
        } else {
            // Nothing is stored until the user answers. Confirming stores 0, and both the cancel
            // button and cancelling the dialog reach onCancel.
            new PrivacyDialog(this.activity, new PrivacyDialog.PrivacyListener(){
                @Override
                public void onConfirm() {
                    AppSettings.getInstance().setCachedVersion(0);
                }

                // Turning the setting off was not confirmed, so the switch goes back on.
                @Override
                public void onCancel() {
                    activity.oOO00Oo_4.setChecked(true);
                }
            }).show();
        }
    }
}
