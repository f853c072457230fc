// Stand-in for the ad SDK's web package installer (outside code): unpacks a downloaded offline package into its
// folder under the web cache (in-tree CacheFileUtils) and marks it installed.
package com.kwad.sdk.core.webview.cache.download;

import android.content.Context;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.webview.cache2.CacheFileUtils;
import com.kwad.sdk.g.apkinfo.ApkInfo;

public final class PackageInstaller {
    private PackageInstaller() {
    }

    public static boolean install(Context context, ApkInfo info) {
        try {
            CacheFileUtils.unzip(context, info.filePath, CacheFileUtils.getCacheEntryPath(context, info.apkMd5));
            info.installed = true;
            return true;
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
            return false;
        }
    }
}
