// Stand-in for the content SDK's DPWidgetBubbleParams (com.bytedance.sdk.dp): the settings a feed widget is made with.
package com.bytedance.sdk.dp;

public final class DPWidgetBubbleParams {
    public IDPDrawListener mListener;
    public String mScene = "";
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public boolean mIsOutside;
    public float mReportTopPadding;
    public String mChannel;
    public String mChannelCategory;
    public DPArticleLevel mArticleLevel = DPArticleLevel.LEVEL_1;
    public String mPushGroupId;
    public String mNewsDrawAdCodeId;
    public String mNewsDrawNativeAdCodeId;

    public static DPWidgetBubbleParams obtain() {
        return new DPWidgetBubbleParams();
    }

    @Override
    public String toString() {
        return "DPWidgetBubbleParams{scene='" + mScene + "'}";
    }
}
