/*
 * Turns a native ad's selection callback into a click notification for the live page, passing
 * along the card's current item. Show and cancel callbacks do nothing.
 */
package app.live.card.ad;

import ad.cache.NativeAd;
import app.telemetry.model.ListingItem;

public class AdClickAdapter implements NativeAd.NativeAdDownloadListener {

    public final LiveAdCardHolder state;

    public AdClickAdapter(LiveAdCardHolder state) {
        this.state = state;
    }

    @Override
    public void onSelected(int writeOffValue, String extMsgValue) {
        if (state.liveContext != null) {
            ListingItem item = state.data;
            // the choice is handled by the page that owns the callback
            state.liveContext.onAdClicked(item);
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onCancel() {
    }
}
