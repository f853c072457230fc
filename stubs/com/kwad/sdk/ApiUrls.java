// Stand-in for the ad SDK's server addresses (outside code). The real host is the maker's and is not named here:
// none is set, so the direct-IP lookup finds no host of its own and answers with none.
package com.kwad.sdk;

public final class ApiUrls {
    private ApiUrls() {
    }

    public static String getApiHost() {
        return "";
    }
}
