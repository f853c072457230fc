// Stand-in for the ad SDK's config holder (outside code): the class whose config-list start the config classes
// are wired to, and the values the SDK's config request would set (none is made here): whole-file pre-caching of
// ad materials, the default video cache.
package com.kwad.sdk.core.config;

public final class SdkConfig2 {
    private static final SdkConfig2 INSTANCE = new SdkConfig2();

    private SdkConfig2() {
    }

    public static SdkConfig2 getInstance() {
        return INSTANCE;
    }

    // The app's part of the SDK config, read through the caller's transform: no config request is made here, so
    // there is none and the caller's default stands.
    public <T> T getAppConfigData(T defaultValue, com.kwad.sdk.function.Transformer<org.json.JSONObject, T> transformer) {
        return defaultValue;
    }

    public static int getPreloadSizeKb() {
        return -1;
    }

    public static int getVideoCacheMode() {
        return 0;
    }

    // The config switch that hands a playable's delayed action to the reward page: no config request is made here,
    // so it stays off.
    public static boolean isDelayedActionEnabled() {
        return false;
    }

    // The pre-cache config a reward load falls back on when its answer names none: no config request, so empty.
    public static com.kwad.sdk.core.response.model.AdVideoPreCacheConfig getDefaultPreCacheConfig() {
        return new com.kwad.sdk.core.response.model.AdVideoPreCacheConfig();
    }

    // The switch that hands out video ads whose pre-cache failed: no config request, so off.
    public static boolean isLoadWithoutCacheEnabled() {
        return false;
    }

    // The config data the SDK's config request answers with: none is made here.
    public static com.kwad.sdk.core.response.model.SdkConfigData getSdkConfigData() {
        return null;
    }

    // The web offline packages' preload switch: no config request, so off.
    public static boolean isH5PreloadEnabled() {
        return false;
    }

    // A count item is on while its value (the default until a config sets one) is above zero.
    public static boolean isConfigEnabled(com.kwad.sdk.core.config.item.IntConfigItem item) {
        return item.value > 0;
    }

    // A switch's value: its default until a config sets one.
    public static boolean getBoolean(com.kwad.sdk.core.config.item.BooleanConfigItem item) {
        return item.value;
    }

    // The addresses of the native libraries the config request would name: none here, so the caller's default stands.
    public static String getArm64SoDownloadUrl() {
        return null;
    }

    public static String getArmSoDownloadUrl() {
        return null;
    }
}
