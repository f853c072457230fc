// Stand-in for the ad SDK's disk-cache operations (outside code): the file of a cached key, and a download of a
// URL into the cache under a key (the error message goes to the caller's callback).
package com.kwad.sdk.core.diskcache.file;

import com.kwad.sdk.core.diskcache.linereader.DiskLruCache;
import com.kwad.sdk.core.network.http.HttpHelper2;
import com.kwad.sdk.core.network.http.callback.NetworkCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

final class DiskCacheOps {
    private DiskCacheOps() {
    }

    static File getEntryFile(DiskLruCache cache, String key) {
        return cache.getEntryFile(key);
    }

    static boolean downloadToCache(DiskLruCache cache, String url, String key, NetworkCallback callback) {
        File temp = cache.newTempFile(key);
        try (OutputStream out = new FileOutputStream(temp)) {
            HttpHelper2.downloadUrlToStream(url, out, -1, null);
        } catch (Exception e) {
            temp.delete();
            if (callback != null) {
                callback.msg = String.valueOf(e);
            }
            return false;
        }
        return cache.commit(key, temp);
    }

    static boolean saveToCache(DiskLruCache cache, String url, String key) {
        return downloadToCache(cache, url, key, new NetworkCallback());
    }
}
