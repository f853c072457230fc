/*
 * Gives draw-feed holders no-op defaults for loading, page-show, release, detach, retry and host
 * attachment, so a subclass overrides only the hooks it needs.
 */
package ad.video.ui;

import android.app.Activity;

import app.animation.BaseDrawAdapter;
import ad.cache.NativeAd;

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

    public void attachActivity(Activity host, NativeAd.NativeAdDownloadListener hostCallback) {

    }
}
