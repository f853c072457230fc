// Stand-in for the ad SDK's config service (outside code): the switches and limits the SDK's start hands in from
// its config. A service registered in ServiceProvider answers what it knows; the rest keep these neutral values.
package com.kwad.sdk.service.api;

import com.kwad.sdk.functions.Function;

import org.json.JSONObject;

public interface AdBrowseConfigService {
    default boolean isReady() {
        return false;
    }

    default boolean isEnabled() {
        return false;
    }

    default int getTimeoutMs() {
        return 200;
    }

    default int getVideoPreCacheSize() {
        return 800;
    }

    default boolean isBrowseDisabled() {
        return false;
    }

    default boolean isConfigInfoEnabled() {
        return false;
    }

    default boolean isStatusInfoEnabled() {
        return false;
    }

    default boolean isHostEnabled() {
        return false;
    }

    default boolean isSdkEnabled() {
        return false;
    }

    default JSONObject getAppConfigData(JSONObject defaultValue, Function transform) {
        return defaultValue;
    }
}
