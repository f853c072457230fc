// Stand-in for the content SDK's DPSearchActivity page (com.bytedance.sdk.dp.act): a plain page showing what it was opened with.
package com.bytedance.sdk.dp.act;

public class DPSearchActivity extends DPActivityStarter {
    public static void oOoo00o0(Object... args) {
        start(DPSearchActivity.class, args);
    }
}
