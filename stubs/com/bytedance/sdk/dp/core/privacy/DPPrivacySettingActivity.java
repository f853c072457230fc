// Stand-in for the content SDK's privacy settings page (com.bytedance.sdk.dp.core.privacy).
package com.bytedance.sdk.dp.core.privacy;

import com.bytedance.sdk.dp.act.DPActivityStarter;

public class DPPrivacySettingActivity extends DPActivityStarter {
    public static void oO000O0O() {
        start(DPPrivacySettingActivity.class);
    }
}
