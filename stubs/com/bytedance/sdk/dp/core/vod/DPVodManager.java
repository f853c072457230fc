// Stand-in for the content SDK's video cache manager (com.bytedance.sdk.dp.core.vod). It keeps a table of what
// was asked to be preloaded (key and size); it fetches nothing. newPlayer() hands out the player stand-in.
package com.bytedance.sdk.dp.core.vod;

import com.ss.ttvideoengine.TTVideoEngine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DPVodManager {
    public static final Map<Object, Long> preloaded = new ConcurrentHashMap<>();

    /** Told when a preload finishes. */
    public interface oOO00Oo_2 {
    }

    public static void preload(String key, String fileKey, String url, long size) {
        preloaded.put(key != null ? key : url, size);
    }

    public static void preload(Object video, long size) {
        preload(video, size, null);
    }

    public static void preload(Object video, long size, oOO00Oo_2 callback) {
        if (video != null) {
            preloaded.put(video, size);
        }
    }

    public static long getCacheSize(Object video) {
        Long size = video == null ? null : preloaded.get(video);
        return size == null ? 0L : size;
    }

    public static TTVideoEngine newPlayer() {
        return new TTVideoEngine();
    }
}
