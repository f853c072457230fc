// Stand-in for the content SDK's DPDrawPlayActivity page (com.bytedance.sdk.dp.act): a plain page showing what it was opened with.
package com.bytedance.sdk.dp.act;

public class DPDrawPlayActivity extends DPActivityStarter {
    public static Object O0;
    public static Object oO0Oo000;
    public static Object ooO0o00o;
    public static String OOOO;
    public static int oOooO;
    public static com.bytedance.sdk.dp.IDPNewsListener oO00oO0;
    public static com.bytedance.sdk.dp.IDPAdListener ooOOOOOo;
    public static Object o0oooOO0;

    public static void o0OO0o0(Object... args) {
        start(DPDrawPlayActivity.class, args);
    }

    public static void oO000O0O(Object... args) {
        start(DPDrawPlayActivity.class, args);
    }

    public static void oOoOOOOo(Object... args) {
        start(DPDrawPlayActivity.class, args);
    }

    public static void oOoo00o0(Object... args) {
        start(DPDrawPlayActivity.class, args);
    }
}
