// Stand-in for the ad SDK's url helper (outside code). The server's url macros are the maker's and are not
// rebuilt: the url is given back as it came.
package com.kwad.sdk.utils;

import android.content.Context;

public final class UrlUtils {
    private UrlUtils() {
    }

    public static String resolveUrl(Context context, String url, boolean proofreadTime) {
        return url;
    }
}
