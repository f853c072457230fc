// Stand-in for the content SDK's DPNewsDetailActivity page (com.bytedance.sdk.dp.act): a plain page showing what it was opened with.
package com.bytedance.sdk.dp.act;

public class DPNewsDetailActivity extends DPActivityStarter {
    public static void oO000O0O(Object... args) {
        start(DPNewsDetailActivity.class, args);
    }
}
