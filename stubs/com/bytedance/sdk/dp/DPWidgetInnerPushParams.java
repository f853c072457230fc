// Stand-in for the content SDK's DPWidgetInnerPushParams (com.bytedance.sdk.dp): the settings a feed widget is made with.
package com.bytedance.sdk.dp;

public final class DPWidgetInnerPushParams {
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
    public float[] mBackgroundRadius;
    public int mBackgroundColor;
    public float[] mImageRadius;
    public float mTitleTextSize = 14;
    public int mTitleTextColor;
    public android.graphics.Typeface mTitleTypeface;
    public float mWatchTextSize = 12;
    public int mWatchTextColor;
    public android.graphics.Typeface mWatchTypeface;
    public boolean mShowWatch = true;
    public long mShowDuration = 5000;

    public static DPWidgetInnerPushParams obtain() {
        return new DPWidgetInnerPushParams();
    }

    @Override
    public String toString() {
        return "DPWidgetInnerPushParams{scene='" + mScene + "'}";
    }
}
