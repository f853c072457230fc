/*
 * Turns a selection reported by a native ad into an ad click on the related-news callback, tagged
 * with the list position given at construction.
 */
package app.news.related;

import ad.cache.NativeAd;

public class ActionCallback implements NativeAd.NativeAdDownloadListener {

    public final RelatedAdDelegate owner;
    public final int position;

    public ActionCallback(RelatedAdDelegate owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSelected(int code, String message) {
        RelatedNewsAdapter.RelatedNewsCallback cb = this.owner.callback;
        // The owner's callback may be unset, and then the selection is dropped; the code and
        // message are never forwarded.
        if (cb != null) {
            cb.onAdClick(null, this.position);
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onCancel() {
    }
}
