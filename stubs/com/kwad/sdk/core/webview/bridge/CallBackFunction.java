// Stand-in for the ad SDK's JS bridge callback (outside code): carries a handler's answer back to the page.
package com.kwad.sdk.core.webview.bridge;

import com.kwad.sdk.core.JsonModel;

public interface CallBackFunction {
    void onSuccess(JsonModel data);

    void onError(int code, String msg);
}
