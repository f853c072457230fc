// Stand-in for the ad SDK's ad request listener (outside code): a request's failure or its ads.
package com.kwad.components.core.request;

import com.kwad.sdk.core.response.model.AdResultData;

public interface AdRequestListener {
    void onError(int errorCode, String errorMsg);

    void onResult(AdResultData adResultData, boolean isCache);
}
