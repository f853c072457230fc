package app.sdk.core.config.host;

import android.content.Context;

import app.ads.sdk.core.config.AdConfig.GsonProvider;

/**
 * The host app's values the ad layer reads through [app.sequence.store.AppBootstrap.getCurrent];
 * [app.info2.AppInfoProvider] gives them.
 */
public interface HostConfig {

    String getAppId();

    Context getContext();

    String getDeviceId();

    String getOaid();

    String getPid();

    String getManufacturer();

    String getTimezone();

    String getChannel();

    String getPackageName();

    GsonProvider getGsonProvider();

    String getKey();

    String getUserAgent();

    /** The default key of a host config: its app id. */
    final class KeyResolver {
        private KeyResolver() {
        }

        public static String resolveKey(HostConfig config) {
            return config.getAppId();
        }
    }
}
