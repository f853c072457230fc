// Stand-in for the content SDK's DPWidgetGridParams (com.bytedance.sdk.dp): the settings a feed widget is made with.
package com.bytedance.sdk.dp;

public final class DPWidgetGridParams {
    public IDPGridListener mListener;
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
    public int mCardStyle = 1;
    public String mGridAdCodeId;
    public String mDrawAdCodeId;
    public String mDrawNativeAdCodeId;

    public static DPWidgetGridParams obtain() {
        return new DPWidgetGridParams();
    }

    public DPWidgetGridParams cardStyle(int value) {
        this.mCardStyle = value;
        return this;
    }

    public DPWidgetGridParams adGridCodeId(String value) {
        this.mGridAdCodeId = value;
        return this;
    }

    public DPWidgetGridParams adDrawCodeId(String value) {
        this.mDrawAdCodeId = value;
        return this;
    }

    public DPWidgetGridParams nativeAdDrawCodeId(String value) {
        this.mDrawNativeAdCodeId = value;
        return this;
    }

    @Override
    public String toString() {
        return "DPWidgetGridParams{scene='" + mScene + "'}";
    }
}
