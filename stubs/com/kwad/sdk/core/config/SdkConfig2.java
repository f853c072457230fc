// Stand-in for the ad SDK's config holder (outside code): the class whose config-list start the config classes
// are wired to, and the values the SDK's config request would set (none is made here): whole-file pre-caching of
// ad materials, the default video cache.
package com.kwad.sdk.core.config;

public final class SdkConfig2 {
    private SdkConfig2() {
    }

    public static int getPreloadSizeKb() {
        return -1;
    }

    public static int getVideoCacheMode() {
        return 0;
    }
}
