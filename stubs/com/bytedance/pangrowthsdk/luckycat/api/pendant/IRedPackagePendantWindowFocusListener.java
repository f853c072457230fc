// Stand-in for the luckycat red-packet SDK's pendant focus listener (com.bytedance.pangrowthsdk.luckycat.api.pendant).
package com.bytedance.pangrowthsdk.luckycat.api.pendant;

public interface IRedPackagePendantWindowFocusListener {
    default void onWindowFocusChanged(boolean hasFocus) {
    }
}
