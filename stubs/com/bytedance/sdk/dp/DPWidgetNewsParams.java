// Stand-in for the content SDK's DPWidgetNewsParams (com.bytedance.sdk.dp): the settings a feed widget is made with.
package com.bytedance.sdk.dp;

public final class DPWidgetNewsParams {
    public IDPNewsListener mListener;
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
    public String mRelatedAdCodeId;
    public String mVideoFirstAdCodeId;
    public String mVideoSecondAdCodeId;
    public int mOffscreenPageLimit;
    public String mNewsListAdCodeId;
    public String mNewsFirstAdCodeId;
    public String mNewsSecondAdCodeId;
    public int mPadding;
    public boolean mShowRefreshAnim = true;
    public boolean mAllowDetailShowLock;
    public int mCardStyle;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams allowDetailShowLock(boolean value) {
        this.mAllowDetailShowLock = value;
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener value) {
        this.mListener = value;
        return this;
    }

    public DPWidgetNewsParams adNewsListCodeId(String value) {
        this.mNewsListAdCodeId = value;
        return this;
    }

    public DPWidgetNewsParams adRelatedCodeId(String value) {
        this.mRelatedAdCodeId = value;
        return this;
    }

    public DPWidgetNewsParams adNewsFirstCodeId(String value) {
        this.mNewsFirstAdCodeId = value;
        return this;
    }

    public DPWidgetNewsParams adNewsSecondCodeId(String value) {
        this.mNewsSecondAdCodeId = value;
        return this;
    }

    public DPWidgetNewsParams adVideoFirstCodeId(String value) {
        this.mVideoFirstAdCodeId = value;
        return this;
    }

    public DPWidgetNewsParams adVideoSecondCodeId(String value) {
        this.mVideoSecondAdCodeId = value;
        return this;
    }

    public DPWidgetNewsParams adNewsDrawCodeId(String value) {
        this.mNewsDrawAdCodeId = value;
        return this;
    }

    public DPWidgetNewsParams adNewsDrawNativeCodeId(String value) {
        this.mNewsDrawNativeAdCodeId = value;
        return this;
    }

    @Override
    public String toString() {
        return "DPWidgetNewsParams{scene='" + mScene + "'}";
    }
}
