/*
 * Bridges native ad callbacks to DrawVideoAdHolder. A click or creative click reports the holder's
 * draw item as a detail event, and a show reports it as a resume event. Each callback then
 * forwards the holder's report params to the IDPAdListener, if one is set.
 */
package ad.video.ui;

import android.view.View;

import com.bytedance.sdk.dp.IDPAdListener;

import ad.cache.EventReporter;
import ad.cache.NativeAd;

public class AdInteractionListener implements NativeAd.NativeAdClickListener {

    public final DrawVideoAdHolder owner;

    public AdInteractionListener(DrawVideoAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClick(View v, NativeAd ad) {
        EventReporter.getInstance().reportDetail(owner.drawItem);
        IDPAdListener listener = owner.getListener();
        if (listener != null) {
            listener.onDPAdClicked(owner.buildReportParams());
        }
    }

    @Override
    public void onAdCreativeClick(View v, NativeAd ad) {
        // A creative click is handled exactly like a plain click, so both kinds end in
        // onDPAdClicked.
        EventReporter.getInstance().reportDetail(owner.drawItem);
        IDPAdListener listener = owner.getListener();
        if (listener != null) {
            listener.onDPAdClicked(owner.buildReportParams());
        }
    }

    @Override
    public void onAdShow(NativeAd ad) {
        EventReporter.getInstance().reportResume(owner.drawItem);
        IDPAdListener listener = owner.getListener();
        if (listener != null) {
            listener.onDPAdShow(owner.buildReportParams());
        }
    }
}
