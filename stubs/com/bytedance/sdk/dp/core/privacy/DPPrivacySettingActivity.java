// Stand-in for the content SDK's privacy settings page (com.bytedance.sdk.dp.core.privacy): a close control and the
// personalised-content switch, on by default, handed the page's listeners that stand in the app (app.ui.privacy).
package com.bytedance.sdk.dp.core.privacy;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bytedance.sdk.dp.act.DPActivityStarter;

import app.ui.privacy.CheckedChangeListener;
import app.ui.privacy.FinishClickListener;

public class DPPrivacySettingActivity extends DPActivityStarter {
    public CompoundButton oOO00Oo_4;

    public static void oO000O0O() {
        start(DPPrivacySettingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView close = new TextView(this);
        close.setText("<");
        close.setOnClickListener(new FinishClickListener(this));
        page.addView(close);
        oOO00Oo_4 = new Switch(this);
        oOO00Oo_4.setChecked(true);
        oOO00Oo_4.setOnCheckedChangeListener(new CheckedChangeListener(this));
        page.addView(oOO00Oo_4);
        setContentView(page);
    }
}
