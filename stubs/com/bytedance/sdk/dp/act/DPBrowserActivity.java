// Stand-in for the content SDK's DPBrowserActivity page (com.bytedance.sdk.dp.act): a plain page showing what it was opened with.
package com.bytedance.sdk.dp.act;

public class DPBrowserActivity extends DPActivityStarter {
    public static void oO000O0O(Object... args) {
        start(DPBrowserActivity.class, args);
    }
}
