// Stand-in for the luckycat red-packet SDK's pendant view contract (com.bytedance.pangrowthsdk.luckycat.api.pendant).
package com.bytedance.pangrowthsdk.luckycat.api.pendant;

public interface IRedPackagePendantView {
    void setWindowFocusChangedListener(IRedPackagePendantWindowFocusListener listener);

    void showTips(String taskKey, long duration);

    void hideTips();
}
