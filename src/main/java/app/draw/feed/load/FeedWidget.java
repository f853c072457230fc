/*
 * Holds one loaded batch of listing items for a draw feed widget and hands it to the content SDK.
 * getApiDatas wraps each item as a DrawPlayEntry with the code id and params. reportShow reports
 * the first item with the component position and scene. destroy removes the AdCache listener keyed
 * by the params' hash code. LoadCallback fills items from outside after a successful load.
 */
package app.draw.feed.load;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetUniversalParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import java.util.ArrayList;
import java.util.List;

import ad.cache.AdCache;
import app.dp.report.PositionReporter;
import app.telemetry.model.ListingItem;
import app.ui.fragment.delegate.DefaultElement;
import app.util.crypto.Base64XorKt;

public class FeedWidget extends DefaultElement {

    public List<ListingItem> items;
    public String codeId;
    public DPWidgetUniversalParams params;
    public FeedLoader loader;
    public IDPWidgetFactory.Callback callback;

    public FeedWidget(String codeId, DPWidgetUniversalParams params, IDPWidgetFactory.Callback callback) {
        this.codeId = codeId;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void destroy() {
        // The listener key comes from params.hashCode(), so nothing is removed when params is
        // null.
        if (this.params != null) {
            AdCache.getInstance().removeListener(this.params.hashCode());
        }

    }

    @Override
    public List<IDPNativeData> getApiDatas() {
        // A new list on each call; it is empty while items is null.
        List<IDPNativeData> nativeDataList = new ArrayList<>();
        List<ListingItem> dataList = this.items;
        if (dataList != null) {
            for (ListingItem data : dataList) {
                nativeDataList.add(new DrawPlayEntry(data, this.codeId, this.params));
            }
        }

        return nativeDataList;
    }

    @Override
    public View getView() {
        // The widget supplies data only and has no view of its own.
        return null;
    }

    @Override
    public void refresh() {
        // Passing null takes FeedLoader's logging branch, so this starts no request.
        this.loader.load(null);
    }

    @Override
    public void reportShow() {
        // Reports the first item, or null when items is null or empty; for items [a, b] it reports
        // a.
        PositionReporter.reportEvent(Base64XorKt.decodeText(new byte[0], 185), this.params.mComponentPosition, this.params.mScene, this.items != null && !this.items.isEmpty() ? this.items.get(0) : null, null);
    }
}
