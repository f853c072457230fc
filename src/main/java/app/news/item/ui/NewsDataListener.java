/*
 * Adapts the native ad download listener to an InfoFragment: only a selection does anything,
 * passing a null result and the fragment's item on.
 */
package app.news.item.ui;

import ad.cache.NativeAd;

public class NewsDataListener implements NativeAd.NativeAdDownloadListener {
    public final InfoFragment data;

    public NewsDataListener(InfoFragment one) {
        this.data = one;
    }


    @Override
    public void onShow() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSelected(int i, String s) {
        // Nothing happens if the fragment has no listener.
        if (data.listener != null) {
            data.listener.onResult(null, data.item);
        }
    }
}
