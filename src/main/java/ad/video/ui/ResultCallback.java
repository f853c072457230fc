/*
 * Receives the result of an ad load for an AdViewHolder2, drops it if the holder has been
 * destroyed, and otherwise stores the first ad and binds it under the request id given at
 * construction.
 */
package ad.video.ui;

import ad.cache.AdLoader;
import ad.cache.NativeAd;

import java.util.List;

public class ResultCallback implements AdLoader.LoadCallback {

    public final AdViewHolder2 loader;
    public final int requestId;

    public ResultCallback(AdViewHolder2 holder, int requestId) {
        this.loader = holder;
        this.requestId = requestId;
    }

    @Override
    public void onSuccess(List<NativeAd> ads) {
        // Stops a late result from binding into a holder that has already been torn down.
        if (loader.destroyed) return;
        // An empty list leaves the holder unchanged, and any ads after the first are ignored.
        if (!ads.isEmpty()) {
            loader.adItem = ads.get(0);
            loader.bindAd(requestId);
        }
    }

    @Override
    public void onError(int code, String message) {
    }
}
