package ad.video.ui;

import android.app.Activity;

import app.animation.BaseDrawAdapter;
import app.sdk.content.ad.video.cache.DrawAdBaseHolder;

public abstract class BaseDrawFragment<DT> extends BaseDrawAdapter.Base<DT> {

    public void setLoading(boolean loading) {

    }

    public void onPageShow() {

    }

    public void release() {

    }

    public void onDetach() {

    }

    public void onRetry() {

    }

    public void attachActivity(Activity host, DrawAdBaseHolder.NativeAdDownloadListener hostCallback) {

    }
}
