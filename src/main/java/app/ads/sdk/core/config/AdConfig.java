/*
 * Supplies the settings an ad request needs from one place: the Android context, token, app and
 * device identifiers, region, slot and secret, plus a nested provider for a shared Gson instance.
 */
package app.ads.sdk.core.config;

import android.content.Context;

import com.google.gson.Gson;

public interface AdConfig {
    Context getContext();
    String getToken();

    String getAppId();
    String getVersion();
    String getChannel();

    String getRegion();
    String getSlot();

    String getPid();
    String getSecret();

    String getOaid();
    String getDeviceId();

    GsonProvider getGsonProvider();

    interface GsonProvider {
        Gson getGson();
    }

    final class AdConfigHelper {
        /**
         * Simply delegates to getToken, so a null config throws NullPointerException.
         */
        public static String tokenOf(AdConfig config) {
            return config.getToken();
        }
    }
}
