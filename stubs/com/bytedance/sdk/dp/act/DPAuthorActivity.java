// Stand-in for the content SDK's DPAuthorActivity page (com.bytedance.sdk.dp.act): a plain page showing what it was opened with.
package com.bytedance.sdk.dp.act;

public class DPAuthorActivity extends DPActivityStarter {
    public static Object O0;
    public static Object oO0Oo000;
}
