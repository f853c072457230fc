package app.charge.adapter;

import app.adapter.base.AdapterRegistryBase;
import app.charge.adapter.binder.AdViewHolder;
import app.banner.indicator.BannerItemProvider;
import app.banner.indicator.BannerListProvider;
import app.charge.adapter.binder.ChargeRepository;
import app.tab.model.LifecycleKey;
import app.tab.model.TabDataBundle;
import app.tab.model.TabDataGroup;
import app.tab.model.TabDataList;

public final class AdapterRegistry extends AdapterRegistryBase {
    public AdapterRegistry() {
        super(null, 1);
        registerBinder(TabDataGroup.class, new ChargeRepository(), null);
        registerBinder(LifecycleKey.class, new BannerItemProvider(), null);
        registerBinder(TabDataList.class, new AdViewHolder(), null);
        registerBinder(TabDataBundle.class, new BannerListProvider(), null);
    }
}
