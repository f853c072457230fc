package app.sdk.core.dp.internal.monitor;

import app.api.contract.AnalyticsBridge;
import app.core.sdk.ui.list.base.ItemBase;

/**
 * Watches the requests of one host config for the stats manager: it is bound to the config, answers the address a
 * request goes to, and hears how each request ended.
 */
public abstract class Monitor implements AnalyticsBridge {
    public ItemBase config;

    public void bind(ItemBase config) {
        this.config = config;
    }

    @Override
    public AnalyticsBridge withItem(ItemBase itemBase) {
        bind(itemBase);
        return this;
    }
}
