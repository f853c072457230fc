// Stand-in for the ad SDK's material preload listener (outside code).
package com.kwad.components.ad.preload;

public interface PreloadListener {
    void onPreloadFailed();

    void onPreloadSuccess();
}
