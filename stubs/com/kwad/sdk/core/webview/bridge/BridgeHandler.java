// Stand-in for the ad SDK's JS bridge handler contract (outside code): a handler answers the page's calls made
// under its key, and lets go of what it holds when the page goes.
package com.kwad.sdk.core.webview.bridge;

import androidx.annotation.NonNull;

public interface BridgeHandler {
    @NonNull
    String getKey();

    void handleJsCall(String params, @NonNull CallBackFunction callBackFunction);

    void onDestroy();
}
