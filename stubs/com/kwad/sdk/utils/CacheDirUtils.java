// Stand-in for the ad SDK's cache-folder helper (outside code): where the SDK keeps its cached config text.
package com.kwad.sdk.utils;

import android.content.Context;

import java.io.File;

public final class CacheDirUtils {
    private CacheDirUtils() {
    }

    public static String getCacheFilePath(Context context) {
        return new File(context.getFilesDir(), "kwad_sdk_cache").getPath();
    }
}
