// Stand-in for the content SDK's component position setting (com.bytedance.sdk.dp).
package com.bytedance.sdk.dp;

public enum DPComponentPosition {
    TAB1, TAB2, TAB3, OTHER;

    public int getPosition() {
        return ordinal() + 1;
    }
}
