/*
 * Contract for an analytics helper that reads strings by key, binds to a list item, and sends
 * requests or reports errors.
 */
package app.api.contract;

import banner.model.HostResolver;
import banner.model.ParamsHolder;
import app.core.sdk.ui.list.base.ItemBase;

public interface AnalyticsBridge {

    String getString(String key);

    AnalyticsBridge withItem(ItemBase itemBase);

    void sendRequest(HostResolver hostResolver, ParamsHolder paramsHolder);

    void onError(HostResolver hostResolver, Throwable throwable);
}
