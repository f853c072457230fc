package app.videocard.ad;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;

import android.view.View;

import java.util.List;

import app.cleanup.AppContextHolder;
import app.ui.fragment.delegate.DefaultElement;

import ad.cache.CacheKey;
import app.telemetry.model.ListingItem;

/** A loaded video card handed to the host: the feed items, the list to show (ad places and placeholders in it), and the card's settings and ad slot; its view is the card. */
public class AdStatusHelper extends DefaultElement {
    public final List<ListingItem> items;
    public final List<Object> displayItems;
    public final DPWidgetVideoCardParams cardParams;
    public final int mode;
    public final CacheKey adSlot;
    public final String adUnitId;

    public AdStatusHelper(List<ListingItem> items, List<Object> displayItems, DPWidgetVideoCardParams cardParams,
                          int mode, CacheKey adSlot, String adUnitId) {
        this.items = items;
        this.displayItems = displayItems;
        this.cardParams = cardParams;
        this.mode = mode;
        this.adSlot = adSlot;
        this.adUnitId = adUnitId;
    }

    public VideoCardView view;

    @Override
    public View getView() {
        if (view == null) {
            view = new VideoCardView(AppContextHolder.appContext, this);
        }
        return view;
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void reportShow() {
    }
}
