/*
 * Keeps one lazily opened DiskLruCache, downloads URLs into entries keyed by CacheKeys.toCacheKey,
 * and looks up, removes or deletes them. Every public method first calls isUnavailable, which
 * tries init with the context from ServiceProvider and reports whether the cache is still null. If
 * opening fails, the next call tries again, and meanwhile the methods return false, return null or
 * do nothing.
 */
package com.kwad.sdk.core.diskcache.file;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.diskcache.linereader.DiskLruCache;
import com.kwad.sdk.core.network.http.callback.NetworkCallback;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.CacheDirUtils;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;
import java.io.IOException;

import app.util.crypto.Base64XorKt;

public final class DiskCache {
    private DiskLruCache diskCache;

    private DiskCache() {
    }

    // Used by SingletonHolder to create the instance
    public DiskCache(byte unused) {
        this();
    }

    private boolean isUnavailable() {
        ContextService contextService = ServiceProvider.get(ContextService.class);
        // init is synchronized and only opens when the field is null, so calls after a successful
        // open do no work.
        init(contextService.getContext());
        return this.diskCache == null;
    }

    @Nullable
    private File getCacheFile(String str) {
        if (!isUnavailable() && !TextUtils.isEmpty(str)) {
            return DiskCacheOps.getEntryFile(this.diskCache, str);
        }
        return null;
    }

    private synchronized void init(Context context) {
        if (this.diskCache == null && context != null) {
            try {
                // The size argument 209715200 equals 200 × 1024 × 1024. Any Throwable is swallowed
                // and leaves the field null, so the next isUnavailable call retries the open.
                this.diskCache = DiskLruCache.open(CacheDirUtils.getDiskCacheDir(context), 1, 1, 209715200L);
            } catch (Throwable unused) {
            }
        }
    }

    public static DiskCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public final boolean store(String str, NetworkCallback networkCallback) {
        if (!isUnavailable() && !TextUtils.isEmpty(str)) {
            String key = CacheKeys.toCacheKey(str);
            // Success needs both a true download result and an existing entry file afterwards, so
            // a download that reports success but leaves no file still returns false.
            if (DiskCacheOps.downloadToCache(this.diskCache, str, key, networkCallback)) {
                File cacheFile = getCacheFile(key);
                if (cacheFile != null && cacheFile.exists()) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public final boolean storeWithKey(String str, @NonNull String str2, NetworkCallback networkCallback) {
        if (!isUnavailable() && !TextUtils.isEmpty(str)) {
            // The entry key comes from str2 rather than the download URL, so a later getFile(str2)
            // finds this content.
            String key = CacheKeys.toCacheKey(str2);
            if (DiskCacheOps.downloadToCache(this.diskCache, str, key, networkCallback)) {
                File cacheFile = getCacheFile(key);
                if (cacheFile != null && cacheFile.exists()) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Nullable
    public final File getFile(String str) {
        if (!isUnavailable() && !TextUtils.isEmpty(str)) {
            // The raw string is turned into its cache key here, because getCacheFile expects a key
            // that is already derived.
            return getCacheFile(CacheKeys.toCacheKey(str));
        }
        return null;
    }

    public final void delete() {
        if (isUnavailable()) {
            return;
        }
        try {
            // An IOException from delete is swallowed, so callers cannot tell whether the delete
            // happened.
            this.diskCache.delete();
        } catch (IOException unused) {
        }
    }

    public final void save(String str) {
        if (!isUnavailable() && !TextUtils.isEmpty(str)) {
            DiskCacheOps.saveToCache(this.diskCache, str, CacheKeys.toCacheKey(str));
        }
    }

    public final boolean remove(String str) {
        if (isUnavailable()) {
            return false;
        }
        try {
            // An IOException from this block makes remove return false instead of propagating.
            FileUtils.check(str, Base64XorKt.decodeText(new byte[]{}, 219));
            return this.diskCache.remove(CacheKeys.toCacheKey(str));
        } catch (IOException unused) {
            return false;
        }
    }

    public static final class SingletonHolder {
        public static final DiskCache INSTANCE = new DiskCache((byte) 0);
    }
}
