// Stand-in for the ad SDK's JS handler that hands ad data to a page (outside code): its answer model carries the
// ads; it is written through the converter registered for its class.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.AdResultData;

public class AdDataHandler {
    public static class AdDataResult implements com.kwad.sdk.core.JsonModel {
        public final AdResultData adResultData;

        public AdDataResult(AdResultData adResultData) {
            this.adResultData = adResultData;
        }
    }
}
