// Stand-in for the ad SDK's host-context service (outside code): the context the SDK runs in and how it was loaded.
package com.kwad.sdk.service.api;

import android.content.Context;

import com.kwad.sdk.core.response.helper.FallbackInfoProvider;

public interface ContextService {
    Context getContext();

    default boolean isDynamicLoad() {
        return false;
    }

    default boolean isContextWrapEnabled() {
        return false;
    }

    default boolean isEnabled() {
        return true;
    }

    default FallbackInfoProvider getFallbackInfoProvider() {
        return null;
    }
}
