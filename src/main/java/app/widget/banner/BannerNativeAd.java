/*
 * Turns one ListingItem into a banner feed element. It exposes the item as native data, builds and
 * binds a BannerView on first request, and maps item fields to the title, publish time, user name
 * and comment count. Construction registers a bus subscriber that rebinds the view when an
 * AdChangeEvent matches the current item or an AdRefreshEvent carries a new one. destroy removes
 * that subscriber and the cache listener keyed by the params hash code.
 */
package app.widget.banner;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.IDPNativeData;

import java.util.ArrayList;
import java.util.List;

import ad.cache.AdCache;
import app.dp.core.impl.feature.cleanup.AdStatusHelper;
import app.ui.fragment.delegate.DefaultElement;
import app.dp.core.impl.feature.event.AdChangeEvent;
import app.dp.core.impl.feature.event.AdRefreshEvent;
import app.eventbus.EventBus;
import app.eventbus.Subscriber;
import app.eventbus.TimedEvent;
import app.telemetry.model.ListingItem;
import app.dp.report.PositionReporter;
import app.util.crypto.Base64XorKt;

public class BannerNativeAd extends DefaultElement {
    public BannerView mView;
    public ListingItem data;
    public DPWidgetBannerParams params;
    public String sourceTag;

    public Subscriber subscriber = new Subscriber() {
        @Override
        public void onEvent(TimedEvent event) {
            if (event instanceof AdChangeEvent) {
                AdChangeEvent changeEvent = (AdChangeEvent) event;
                ListingItem oldData = changeEvent.oldData;
                ListingItem newData = changeEvent.newData;
                // A change with no old item cannot be matched to this element, so it is ignored.
                if (oldData == null) {
                    return;
                }
                // Items are matched by endTime, not identity: when the old item's endTime equals
                // the current one (say both 1700), data is replaced by newData.
                if (oldData.endTime == data.endTime) {
                    data = newData;
                    // A null replacement clears the view by binding null data and a null subtitle.
                    if (newData == null) {
                        mView.bind(null, params, null);
                    } else {
                        mView.bind(newData, params, newData.subtitle);
                    }
                }
            } else if (event instanceof AdRefreshEvent) {
                AdRefreshEvent refreshEvent = (AdRefreshEvent) event;
                ListingItem newData = refreshEvent.data;
                // A refresh without an item leaves both data and the view unchanged.
                if (newData != null) {
                    data = newData;
                    mView.bind(newData, params, newData.subtitle);
                }
            }
        }
    };

    public BannerNativeAd(ListingItem data, DPWidgetBannerParams params, String sourceTag) {
        this.data = data;
        this.params = params;
        this.sourceTag = sourceTag;

        // Registering here means each instance receives bus events from construction until destroy
        // removes its subscriber.
        EventBus.getInstance().register(subscriber);
    }

    @Override
    public List<IDPNativeData> getApiDatas() {
        List<IDPNativeData> nativeData = new ArrayList<>();
        if (data != null) {
            // The list holds one DetailNativeAd wrapping the item, or is empty when data is null.
            nativeData.add(new DetailNativeAd(data, sourceTag, params));
        }
        return nativeData;
    }

    @Override
    public View getView() {
        // The view is built and bound once, then cached. Later calls return the same instance
        // without rebinding, so later item changes reach it only through the subscriber.
        if (mView == null) {
            BannerView view = new BannerView(AdStatusHelper.RouteHandler);
            view.bind(data, params, sourceTag);
            mView = view;
        }
        return mView;
    }

    @Override
    public String getTitle() {
        if (data == null) {
            return "";
        }
        return data.mimeType;
    }

    @Override
    public long getPublishTime() {
        if (data == null) {
            return 0;
        }
        // Multiplying by 1000L makes the product a long, so a timestamp of 1600 gives 1600000.
        return data.timestamp * 1000L;
    }

    @Override
    public String getUserName() {
        // A missing item or missing meta gives an empty name instead of a null.
        if (data == null || data.meta == null) {
            return "";
        }
        return data.meta.subtitle;
    }

    @Override
    public int getCommentCount() {
        if (data == null) {
            return 0;
        }
        return data.pageCount;
    }

    @Override
    public void reportShow() {
        String detailType = Base64XorKt.decodeText(new byte[]{}, 225);
        PositionReporter.reportEvent(detailType, params.mComponentPosition, params.mScene, data, null);
    }

    @Override
    public void destroy() {
        if (params != null) {
            AdCache.getInstance().removeListener(params.hashCode());
        }
        EventBus eventBus = EventBus.getInstance();
        try {
            // The subscriber is taken straight out of the bus's subscriber collection. Any
            // throwable is swallowed so that destroy still completes.
            eventBus.subscribers.remove(subscriber);
        } catch (Throwable ignored) {
        }
    }
}
