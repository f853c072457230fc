/*
 * Serves the HostConfig values by reading them, on each call, from the strategy held by the
 * SessionManager2 singleton. The context is the exception and comes from AppInfoUtils. The Gson
 * provider is one instance created with this object, and getKey lets HostConfig.KeyResolver build
 * a key from this provider.
 */
package app.info2;

import android.content.Context;

import app.ads.sdk.core.config.AdConfig.GsonProvider;
import app.sdk.core.config.host.HostConfig;
import ads.config.core.SessionManager2;
import app.util.AppInfoUtils;

/**
 * Exposes app and device values of the current session's [ad.space.AppInfoProvider] through [HostConfig].
 */
public final class AppInfoProvider implements HostConfig {

    /**
     * Created once per AppInfoProvider, so every getGsonProvider call on the same object returns
     * this same instance.
     */
    private final GsonProvider gsonProvider = new app.core.ads.impl.gson.GsonProvider();

    /**
     * Looks the strategy up again on every call and caches nothing, so each getter reflects
     * whatever strategy SessionManager2 holds at that moment.
     */
    private ad.space.AppInfoProvider statusHelper() {
        return SessionManager2.Companion.getInstance().getStrategy();
    }

    @Override
    public String getAppId() {
        return statusHelper().getAppId();
    }

    @Override
    public Context getContext() {
        return AppInfoUtils.INSTANCE.getContext();
    }

    @Override
    public String getDeviceId() {
        return statusHelper().getAndroidId();
    }

    @Override
    public String getOaid() {
        return statusHelper().getOaid();
    }

    @Override
    public String getPid() {
        return statusHelper().getLanguage();
    }

    @Override
    public String getManufacturer() {
        return statusHelper().getManufacturer();
    }

    @Override
    public String getTimezone() {
        return statusHelper().getTimezone();
    }

    @Override
    public String getChannel() {
        return statusHelper().getChannel();
    }

    @Override
    public String getPackageName() {
        return statusHelper().getPackageName();
    }

    @Override
    public GsonProvider getGsonProvider() {
        return gsonProvider;
    }

    @Override
    public String getKey() {
        // Passes this provider itself to the resolver, so the key is built from this object rather
        // than from a stored value.
        return HostConfig.KeyResolver.resolveKey(this);
    }

    @Override
    public String getUserAgent() {
        return statusHelper().getUserAgent();
    }

}
