package app.news.related;

import ad.cache.NativeAd;

public class ActionCallback implements NativeAd.NativeAdDownloadListener {

    public final ChargeSummaryViewModel owner;
    public final int position;

    public ActionCallback(ChargeSummaryViewModel owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSelected(int code, String message) {
        AdLoader.ResultCallback cb = this.owner.callback;
        if (cb != null) {
            cb.onResult(null, this.position);
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onCancel() {
    }
}
