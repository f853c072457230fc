// Stand-in for the content SDK's DPReportActivity page (com.bytedance.sdk.dp.act): a plain page showing what it was opened with.
package com.bytedance.sdk.dp.act;

public class DPReportActivity extends DPActivityStarter {
    public static com.bytedance.sdk.dp.DPWidgetDrawParams oOO00Oo;
    public static Object oOoOO00o;
    public static Object o00OOOOo;
    public static Object oOO0OOoo;
    public static ooOoOooo o00OoO;

    /** Told of the outcome of a report. */
    public interface ooOoOooo {
    }
}
