/*
 * Holds a label, push params and a loading flag that InfoFragment reads and clears.
 */
package app.beltaro.widget;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;

public class ChildRule {
    public String label;
    public DPWidgetInnerPushParams params;
    public boolean loading = false;
}
