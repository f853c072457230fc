// Stand-in for the ad SDK's list of content types its offline web packages may serve (outside code): the SDK's own
// list is not rebuilt, so any entry that names its type is served.
package com.kwad.sdk.core.webview.cache.store;

import android.text.TextUtils;

public final class MimeTypeWhitelist {
    private MimeTypeWhitelist() {
    }

    public static boolean isWhitelisted(String mimeType) {
        return !TextUtils.isEmpty(mimeType);
    }
}
