/*
 * Holds the state of one text-chain widget: its data key, widget params, factory callback, loaded
 * items, a lazily created view and the loader that fills them. ChainLoadCallback writes the items
 * and rebinds the view. This class exposes those items as ChainDetailItem native data, builds the
 * view on first request and reports show events.
 */
package com.app.widget.chain.item;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetTextChainParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.fragment.delegate.DefaultElement;
import app.telemetry.model.ListingItem;
import ad.cache.AdCache;
import app.cleanup.AppContextHolder;
import app.dp.report.PositionReporter;

public class ChainWidget extends DefaultElement {
    public IDPWidgetFactory.Callback callback;

    /**
     * 数据对应的 key
     */
    public String chainKey;

    public TextChainView view;

    /**
     * 数据
     */
    public List<ListingItem> items;

    /**
     * 文字链组件参数
     */
    public DPWidgetTextChainParams params;

    public TextChainLoader loader;

    public ChainWidget(String s, DPWidgetTextChainParams params, IDPWidgetFactory.Callback callback) {
        this.chainKey = s;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void destroy() {
        if (this.params != null) {
            // Removal is keyed by params.hashCode(), and with null params nothing is removed.
            AdCache.getInstance().removeListener(this.params.hashCode());
        }
    }


    @Override
    public List<IDPNativeData> getApiDatas() {
        List<IDPNativeData> dpWidgetList = new ArrayList<>();
        // Before the first successful load items is null, so an empty list is returned; each call
        // builds fresh ChainDetailItem wrappers.
        if (this.items != null) {
            Iterator<ListingItem> it = this.items.iterator();
            while (it.hasNext()) {
                dpWidgetList.add(new ChainDetailItem(it.next(), chainKey, params));
            }
        }
        return dpWidgetList;
    }

    @Override
    public View getView() {
        // The view is built and bound only once here; after that, later loads rebind it from
        // ChainLoadCallback.
        if (this.view == null) {
            TextChainView chainView = new TextChainView(AppContextHolder.appContext);
            chainView.bind(this.items, this.params, this.chainKey);
            this.view = chainView;
        }
        return this.view;
    }

    @Override
    public void refresh() {
       loader.loadData(null);
    }

    @Override
    public void reportShow() {
        String decodeMi = NativeStringDecoder.decodeString(new byte[]{}, 86);
        // The first item is reported with the component position and scene, or null when no items
        // are loaded.
        PositionReporter.reportEvent(decodeMi, this.params.mComponentPosition, this.params.mScene, (this.items == null || this.items.isEmpty()) ? null : this.items.get(0), null);
    }
}
