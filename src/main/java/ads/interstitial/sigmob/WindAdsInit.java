/*
 * Runnable that captures a WindAds instance, a Context, a SpaceKey and a SigmobAdapter, then
 * passes them unchanged to SigmobAdapter.launchSdk, so the SDK launch can be deferred or handed to
 * another thread.
 */
package ads.interstitial.sigmob;

import android.content.Context;

import ad.space.SpaceKey;
import com.sigmob.windad.WindAds;

public final class WindAdsInit implements Runnable {
    public final WindAds windAds;
    public final Context context;
    public final SpaceKey listener;
    public final SigmobAdapter callback;

    public WindAdsInit(WindAds windAds, Context context, SpaceKey listener, SigmobAdapter callback) {
        this.windAds = windAds;
        this.context = context;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The fields are final and set only in the constructor, so every run uses the same
        // arguments.
        SigmobAdapter.launchSdk(windAds, context, listener, callback);
    }
}
