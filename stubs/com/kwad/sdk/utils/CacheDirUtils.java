// Stand-in for the ad SDK's cache-folder helper (outside code): where the SDK keeps its cached config text and
// its disk cache.
package com.kwad.sdk.utils;

import android.content.Context;

import java.io.File;

public final class CacheDirUtils {
    private CacheDirUtils() {
    }

    public static String getCacheFilePath(Context context) {
        return new File(context.getFilesDir(), "kwad_sdk_cache").getPath();
    }

    public static File getDiskCacheDir(Context context) {
        return new File(context.getCacheDir(), "kwad_disk_cache");
    }
}
