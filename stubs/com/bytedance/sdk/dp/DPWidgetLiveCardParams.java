// Stand-in for the content SDK's DPWidgetLiveCardParams (com.bytedance.sdk.dp): the settings a feed widget is made with.
package com.bytedance.sdk.dp;

public final class DPWidgetLiveCardParams {
    public IDPLiveCardListener mListener;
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
    public int mPadding;
    public boolean mShowRefreshAnim = true;
    public String mLiveCardCodeId;

    public static DPWidgetLiveCardParams obtain() {
        return new DPWidgetLiveCardParams();
    }

    @Override
    public String toString() {
        return "DPWidgetLiveCardParams{scene='" + mScene + "'}";
    }
}
