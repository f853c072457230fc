/*
 * Closes DPPrivacySettingActivity when the view is clicked, by calling finish on the activity held
 * since construction.
 */
package app.ui.privacy;

import android.view.View;

import com.bytedance.sdk.dp.core.privacy.DPPrivacySettingActivity;

public class FinishClickListener implements View.OnClickListener {
    public final DPPrivacySettingActivity activity;

    public FinishClickListener(DPPrivacySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
