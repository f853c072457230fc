// Stand-in for the content SDK's DPWidgetBannerParams (com.bytedance.sdk.dp): the settings a feed widget is made with.
package com.bytedance.sdk.dp;

public final class DPWidgetBannerParams {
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
    public float[] mRadius = new float[8];
    public int mTitleGravity;
    public float mTitleLeftMargin;
    public float mTitleRightMargin;
    public float mTitleTextSize = 14;
    public int mTitleTextColor;
    public android.graphics.Typeface mTitleTypeface;
    public float mUpTextSize = 12;
    public int mUpTextColor;
    public android.graphics.Typeface mUpTypeface;
    public boolean mShowUp = true;
    public int mWidth;
    public int mHeight;

    public static DPWidgetBannerParams obtain() {
        return new DPWidgetBannerParams();
    }

    @Override
    public String toString() {
        return "DPWidgetBannerParams{scene='" + mScene + "'}";
    }
}
