package app.cache.util;

import android.content.Context;

import app.cleanup.AppContextHolder;
import app.cleanup.SdkState;
import app.core.sdk.ui.list.base.ItemBase;

/** The content SDK as the monitors see it: its name, the app's context and the keys it runs under. */
public class DefaultToastInfo extends ItemBase {

    // The name its monitor is registered under, and the tag of the shared client's requests.
    public static final String NAME = "dpsdk";

    public final InstanceHolder holder;

    public DefaultToastInfo(InstanceHolder holder) {
        this.holder = holder;
    }

    @Override
    public Context getContext() {
        return AppContextHolder.appContext;
    }

    @Override
    public String[] getKeys() {
        return new String[]{SdkState.appId, SdkState.region};
    }

    @Override
    public String getName() {
        return getMetricName();
    }

    public String getMetricName() {
        return NAME;
    }
}
