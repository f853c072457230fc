// Stand-in for the ad SDK's ad request builder (outside code): the position to ask for, whether it is a preload,
// and the listeners the request manager answers.
package com.kwad.components.core.request.model.builder;

import com.kwad.components.core.request.AdRequestListener;
import com.kwad.components.core.request.RequestStartListener;
import com.kwad.components.core.request.model.ImpInfo;

public final class AdRequestBuilder {
    public ImpInfo impInfo;
    public boolean preload;
    public RequestStartListener startListener;
    public AdRequestListener resultListener;

    public AdRequestBuilder setImpInfo(ImpInfo impInfo) {
        this.impInfo = impInfo;
        return this;
    }

    public AdRequestBuilder setPreload(boolean preload) {
        this.preload = preload;
        return this;
    }

    public AdRequestBuilder setStartListener(RequestStartListener listener) {
        startListener = listener;
        return this;
    }

    public AdRequestBuilder setResultListener(AdRequestListener listener) {
        resultListener = listener;
        return this;
    }

    public AdRequestBuilder build() {
        return this;
    }
}
