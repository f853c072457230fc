/*
 * Gives the first ad of a successful load to the host and asks it to refresh. A destroyed host, an
 * empty list and any error leave the host unchanged.
 */
package ad.video.ui;

import java.util.List;

import ad.cache.AdLoader;
import ad.cache.NativeAd;

public class AdLoadListener implements AdLoader.LoadCallback {
    public final AdListHost host;

    public AdLoadListener(AdListHost host) {
        this.host = host;
    }

    @Override
    public void onSuccess(List<NativeAd> list) {
        if (host.destroyed) return;
        if (!list.isEmpty()) {
            host.firstAd = list.get(0);
            host.updateAd();
        }
    }

    @Override
    public void onError(int code, String message) {
    }
}
