package app.live.card.ad;

import sdk.dp.host.core.feature.ad.FeedAd;
import app.telemetry.model.ListingItem;
import sdk.dp.host.core.live.presenter.LiveAdPresenter;

public class AdClickAdapter implements FeedAd.AdInteractionListener {

    public final LiveAdCardHolder state;

    public AdClickAdapter(LiveAdCardHolder state) {
        this.state = state;
    }

    @Override
    public void onClick(int writeOffValue, String extMsgValue) {
        if (state.liveContext != null) {
            ListingItem item = state.adItem;
            // the click is handled by the presenter that owns the callback
            ((LiveAdPresenter.AdEventCallback) state.liveContext).presenter.adClickHandler.onAdClicked(item);
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClose() {
    }
}
