// Stand-in for Google Play services' advertising-id client (play-services-ads-identifier, not served where this
// build fetches from). This host has no Play services, so there is no advertising id to give: callers fall back to
// the id they stored.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) {
        return null;
    }

    public static final class Info {
        private Info() {
        }

        public String getId() {
            return null;
        }

        public boolean isLimitAdTrackingEnabled() {
            return false;
        }
    }
}
