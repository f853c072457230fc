// Stand-in for the content SDK's DPNewsDetailActivity page (com.bytedance.sdk.dp.act): a plain page showing what it was opened with.
package com.bytedance.sdk.dp.act;

import android.widget.TextView;

import app.telemetry.model.ListingItem;

public class DPNewsDetailActivity extends DPActivityStarter {
    public static void oO000O0O(Object... args) {
        start(DPNewsDetailActivity.class, args);
    }

    /** The article's detail arrived (or failed, as null): the page shows its title. */
    public void o0OO0o0(ListingItem item) {
        if (item != null) {
            TextView text = new TextView(this);
            text.setText(item.title);
            setContentView(text);
        }
    }
}
