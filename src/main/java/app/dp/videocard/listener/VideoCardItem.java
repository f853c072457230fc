/*
 * Wraps one listing item as a list element that builds a VideoSingleCardView on demand and exposes
 * the item's count, time, title and author fields. On construction it subscribes to the global
 * event bus, and the subscriber rebinds the view when an ad refresh delivers a new item. It also
 * rebinds when an ad change replaces an item whose end time matches this one. destroy() removes
 * the cache listener keyed by the params' hash and drops the subscription.
 */
package app.dp.videocard.listener;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.x.q.NativeStringDecoder;

import java.util.Objects;

import ad.cache.AdCache;
import app.cleanup.AppContextHolder;
import app.ui.fragment.delegate.DefaultElement;
import app.dp.core.impl.feature.event.AdChangeEvent;
import app.dp.core.impl.feature.event.AdRefreshEvent;
import app.eventbus.EventBus;
import app.eventbus.Subscriber;
import app.eventbus.TimedEvent;
import app.telemetry.model.ListingItem;
import app.dp.report.PositionReporter;
import app.util.crypto.Base64XorKt;

public class VideoCardItem extends DefaultElement {
    public int position = 0;
    public ListingItem item = null;
    public String tag = null;
    public DPWidgetVideoSingleCardParams params = null;
    public VideoSingleCardView view = null;
    // Keeps the card's item in sync when its ad is replaced or refreshed.
    public Subscriber busListener = new Subscriber() {
        @Override
        public void onEvent(TimedEvent ev) {
            if (!(ev instanceof AdChangeEvent)) {
                // Events that are neither changes nor refreshes are ignored, and a refresh with
                // null data leaves the current item and view as they are.
                if (ev instanceof AdRefreshEvent) {
                    ListingItem ad = ((AdRefreshEvent) ev).data;
                    if (ad != null) {
                        VideoCardItem.this.item = ad;
                        // The refreshed item's subtitle is passed as the bind tag in place of the
                        // tag given at construction.
                        VideoCardItem.this.view.bind(VideoCardItem.this.position, ad, VideoCardItem.this.params, ad.subtitle);
                        return;
                    }
                    return;
                }
                return;
            }
            AdChangeEvent change = (AdChangeEvent) ev;
            ListingItem old = change.oldData;
            ListingItem newItem = change.newData;
            if (old == null) {
                return;
            }
            // Items are matched by end time alone: an old item with end time 1700 replaces this
            // card only if this.item also has end time 1700.
            if (old.endTime == VideoCardItem.this.item.endTime) {
                VideoCardItem.this.item = newItem;
                // A null replacement clears the card by binding with no item and no tag.
                if (newItem == null) {
                    VideoCardItem.this.view.bind(VideoCardItem.this.position, null, VideoCardItem.this.params, null);
                } else {
                    VideoCardItem.this.view.bind(VideoCardItem.this.position, newItem, VideoCardItem.this.params, newItem.subtitle);
                }
            }
        }
    };

    public VideoCardItem(int position, ListingItem data, DPWidgetVideoSingleCardParams params, String tag) {
        this.position = position;
        this.item = data;
        this.params = params;
        this.tag = tag;
        EventBus.getInstance().register(this.busListener);
    }

    @Override
    public void destroy() {
        if (this.params != null) {
            AdCache instance = AdCache.getInstance();
            DPWidgetVideoSingleCardParams cardParams = this.params;
            instance.removeListener(cardParams.hashCode());
        }
        EventBus bus = EventBus.getInstance();
        Subscriber listener = this.busListener;
        Objects.requireNonNull(bus);
        try {
            // The bus's subscriber collection is edited directly, and any exception is swallowed
            // so destroy() always finishes.
            bus.subscribers.remove(listener);
        } catch (Throwable e) {
            // failures while unsubscribing are ignored
        }
    }

    @Override
    public int getCommentCount() {
        ListingItem listingItem = this.item;
        if (listingItem == null) {
            return 0;
        }
        return listingItem.pageCount;
    }

    @Override
    public long getPublishTime() {
        ListingItem listingItem = this.item;
        if (listingItem == null) {
            return 0L;
        }
        // Multiplies the stored timestamp by 1000, so 1600 becomes 1600000; a missing item yields
        // 0.
        return listingItem.timestamp * 1000L;
    }

    @Override
    public String getTitle() {
        ListingItem listingItem = this.item;
        // The title comes from the item's mimeType field, or an empty string when there is no
        // item.
        return listingItem == null ? "" : listingItem.mimeType;
    }

    @Override
    public String getUserName() {
        ListingItem listingItem = this.item;
        if (listingItem != null) {
            ListingItem.Meta meta = listingItem.meta;
            if (meta != null) {
                return meta.subtitle;
            }
        }
        return "";
    }

    @Override
    public View getView() {
        // The view is built once against the application context and reused on later calls.
        if (this.view == null) {
            VideoSingleCardView cardView = new VideoSingleCardView(AppContextHolder.appContext);
            cardView.bind(this.position, this.item, this.params, this.tag);
            this.view = cardView;
        }
        return this.view;
    }

    @Override
    public void reportShow() {
        String channel = Base64XorKt.decodeText(new byte[0], 92);
        // Position 0 reports under a channel label decoded by a different decoder than the one
        // used for every other position.
        if (this.position == 0) {
            channel = NativeStringDecoder.decodeString(new byte[0], 73);
        }
        PositionReporter.reportEvent(channel, this.params.mComponentPosition, this.params.mScene, this.item, null);
    }
}
