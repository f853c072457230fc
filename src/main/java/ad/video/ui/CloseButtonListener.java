/*
 * Returns a draw video ad holder to its card state when clicked. It clears the finished flag,
 * hides the overlay, resets the cards and shows them for the ad, then rebinds the overlay with the
 * ad and position captured at construction.
 */
package ad.video.ui;

import android.view.View;

import ad.cache.NativeAd;

public class CloseButtonListener implements View.OnClickListener {
    public final DrawVideoAdHolder host;
    public final NativeAd item;
    public final int index;

    public CloseButtonListener(DrawVideoAdHolder host, NativeAd ad, int position) {
        this.host = host;
        this.item = ad;
        this.index = position;
    }

    @Override
    public void onClick(View v) {
        host.adFinished = false;
        host.overlayLayer.setVisibility(View.GONE);
        host.hideCards();
        host.resetCardState();
        host.showCardState(item);
        host.bindOverlayAd(true, item, index);
    }
}
