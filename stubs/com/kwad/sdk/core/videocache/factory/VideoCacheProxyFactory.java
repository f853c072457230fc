// Stand-in for the ad SDK's video cache proxy factory (outside code): one proxy over the app's cache folder,
// whatever the cache mode asked for.
package com.kwad.sdk.core.videocache.factory;

import android.content.Context;

import com.kwad.sdk.core.videocache.VideoCacheProxy;

import java.io.File;

public final class VideoCacheProxyFactory {
    private static VideoCacheProxy proxy;

    private VideoCacheProxyFactory() {
    }

    public static synchronized VideoCacheProxy getDefaultProxy(Context context) {
        if (proxy == null) {
            proxy = new VideoCacheProxy(new File(context.getCacheDir(), "kwad_video_cache"));
        }
        return proxy;
    }

    public static VideoCacheProxy getProxy(Context context, int type, int mode) {
        return getDefaultProxy(context);
    }
}
