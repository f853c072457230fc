// Stand-in for the content SDK's DPWidgetDrawParams (com.bytedance.sdk.dp): the settings a feed widget is made with.
package com.bytedance.sdk.dp;

public final class DPWidgetDrawParams {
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
    public String mAdCodeId;
    public String mNativeAdCodeId;
    public int mDrawContentType;
    public int mBottomOffset;
    public int mProgressBarStyle;
    public boolean mIsHideClose;
    public boolean mIsShowGuide = true;
    public int mSearchLayoutLeftMargin;
    public int mSearchLayoutTopMargin;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adCodeId(String value) {
        this.mAdCodeId = value;
        return this;
    }

    public DPWidgetDrawParams nativeAdCodeId(String value) {
        this.mNativeAdCodeId = value;
        return this;
    }

    @Override
    public String toString() {
        return "DPWidgetDrawParams{scene='" + mScene + "'}";
    }
}
