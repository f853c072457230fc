// Stand-in for the ad SDK's preload switch (outside code): whether a position's request is a preload is set by the
// SDK's config request, which is not made here, so it is not.
package com.kwad.components.core.preload;

import com.kwad.sdk.internal.api.SceneImpl;

public final class PreloadController {
    private static final PreloadController INSTANCE = new PreloadController();

    public static PreloadController getInstance() {
        return INSTANCE;
    }

    public boolean isPreloadEnabled(SceneImpl scene, String adType) {
        return false;
    }
}
