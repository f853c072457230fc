// Stand-in for the ad SDK's OAID fetcher for the makers OaidHelper sends here (outside code, a device service not
// rebuilt): this device has no such maker's id service, so it answers with no id.
package com.kwad.sdk.core.oaid;

import android.content.Context;

public final class OaidFetcher {
    public OaidFetcher(Context context) {
    }

    public String getOAID() {
        return "";
    }
}
