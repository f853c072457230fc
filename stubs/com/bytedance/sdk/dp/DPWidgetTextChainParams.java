// Stand-in for the content SDK's DPWidgetTextChainParams (com.bytedance.sdk.dp): the settings a feed widget is made with.
package com.bytedance.sdk.dp;

public final class DPWidgetTextChainParams {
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
    public long mAnimationDuration = 500;
    public long mShowDuration = 3000;
    public int mBackgroundColor;
    public android.graphics.drawable.Drawable mIconDrawable;
    public int mIconWidth;
    public int mIconHeight;
    public boolean mShowIcon = true;
    public float mTitleTextSize = 14;
    public int mTitleTextColor;
    public android.graphics.Typeface mTitleTypeface;
    public float mWatchTextSize = 12;
    public int mWatchTextColor;
    public android.graphics.Typeface mWatchTypeface;
    public boolean mShowWatch = true;

    public static DPWidgetTextChainParams obtain() {
        return new DPWidgetTextChainParams();
    }

    @Override
    public String toString() {
        return "DPWidgetTextChainParams{scene='" + mScene + "'}";
    }
}
