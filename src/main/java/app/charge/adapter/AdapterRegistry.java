/*
 * Builds a multi-type list adapter that picks the binder for each item by the item's class, so one
 * list can mix groups, lifecycle keys, data lists and bundles.
 */
package app.charge.adapter;

import com.chad.library.adapter.base.BaseBinderAdapter;
import app.banner.indicator.AdViewHolder;
import app.banner.indicator.BannerItemProvider;
import app.banner.indicator.BannerListProvider;
import app.banner.indicator.BannerGroupProvider;
import app.tab.model.LifecycleKey;
import app.tab.model.TabDataBundle;
import app.tab.model.TabDataGroup;
import app.tab.model.TabDataList;

public final class AdapterRegistry extends BaseBinderAdapter {
    public AdapterRegistry() {
        // Passing null starts the adapter without an initial data list.
        super(null);
        // Each registration maps exactly one item class to one provider.
        addItemBinder(TabDataGroup.class, new BannerGroupProvider(), null);
        addItemBinder(LifecycleKey.class, new BannerItemProvider(), null);
        addItemBinder(TabDataList.class, new AdViewHolder(), null);
        addItemBinder(TabDataBundle.class, new BannerListProvider(), null);
    }
}
