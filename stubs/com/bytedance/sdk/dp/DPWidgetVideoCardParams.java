// Stand-in for the content SDK's DPWidgetVideoCardParams (com.bytedance.sdk.dp): the settings a feed widget is made with.
package com.bytedance.sdk.dp;

public final class DPWidgetVideoCardParams {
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
    public android.app.Activity mActivity;
    public int mCardHeight;
    public String mVideoCardAdCodeId;
    public String mVideoCardInnerAdCodeId;
    public String mVideoCardInnerNativeAdCodeId;
    public DislikeListener mDislikeListener;
    public int mCardStyle;

    public static DPWidgetVideoCardParams obtain() {
        return new DPWidgetVideoCardParams();
    }

    public DPWidgetVideoCardParams adVideoCardCodeId(String value) {
        this.mVideoCardAdCodeId = value;
        return this;
    }

    public DPWidgetVideoCardParams adVideoCardInnerCodeId(String value) {
        this.mVideoCardInnerAdCodeId = value;
        return this;
    }

    public DPWidgetVideoCardParams nativeAdVideoCardInnerCodeId(String value) {
        this.mVideoCardInnerNativeAdCodeId = value;
        return this;
    }

    public interface DislikeListener {
        void onSelected(String msg);
    }

    @Override
    public String toString() {
        return "DPWidgetVideoCardParams{scene='" + mScene + "'}";
    }
}
