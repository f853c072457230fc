// Stand-in for the content SDK's component position setting (com.bytedance.sdk.dp).
package com.bytedance.sdk.dp;

import java.util.Locale;

public enum DPComponentPosition {
    TAB1, TAB2, TAB3, OTHER;

    public String getPosition() {
        return name().toLowerCase(Locale.ROOT);
    }
}
