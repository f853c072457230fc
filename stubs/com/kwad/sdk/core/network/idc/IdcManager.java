// Stand-in for the Kuaishou SDK's server-host switch (outside code): no host list is fetched here, so an address
// stays as given.
package com.kwad.sdk.core.network.idc;

public final class IdcManager {
    private static final IdcManager INSTANCE = new IdcManager();

    public static IdcManager getInstance() {
        return INSTANCE;
    }

    public String resolveUrl(String url) {
        return url;
    }
}
