/*
 * Keeps one string in memory, loaded from a cache file when the lazily created singleton is built
 * and written back to that file whenever a different value is set. Each read and write resolves
 * the file path from the ContextService's Context. Failures are logged and swallowed, so a failed
 * load leaves the value null.
 */
package com.kwad.sdk.core.response.helper;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.CacheDirUtils;
import com.kwad.sdk.utils.FileUtils2;
import com.kwad.sdk.utils.StringUtils;
import com.x.q.NativeStringDecoder;

import java.io.File;
import java.nio.charset.Charset;

public class CachedStringStore {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile CachedStringStore instance;
    private String cachedValue;

    private CachedStringStore() {
        // The constructor performs file I/O, so the first getInstance call blocks on the disk
        // read.
        this.cachedValue = readCacheFile();
    }

    public static CachedStringStore getInstance() {
        if (instance == null) {
            synchronized (CachedStringStore.class) {
                if (instance == null) {
                    instance = new CachedStringStore();
                }
            }
        }
        return instance;
    }

    @Nullable
    @WorkerThread
    private static String readCacheFile() {
        try {
            // Any exception while locating or reading the file is logged and yields null.
            return FileUtils2.readString(new File(CacheDirUtils.getCacheFilePath(ServiceProvider.get(ContextService.class).getContext())),
                    Charset.forName(NativeStringDecoder.decodeString(new byte[0], 101)));
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
            return null;
        }
    }

    @WorkerThread
    private static void writeCacheFile(String str) {
        try {
            FileUtils2.writeString(new File(CacheDirUtils.getCacheFilePath(ServiceProvider.get(ContextService.class).getContext())), str,
                    Charset.forName(NativeStringDecoder.decodeString(new byte[0], 79)), false);
        } catch (Exception e) {
            // A failed write is only logged, so the caller is not told that the value was not
            // persisted.
            LogManager.printStackTraceOnly(e);
        }
    }

    @Nullable
    @WorkerThread
    public final String getCachedValue() {
        return this.cachedValue;
    }

    /** Updates the value and persists it only when it changed. */
    @WorkerThread
    public final void setCachedValue(String str) {
        // Equal values, including two nulls, skip the disk write.
        if (StringUtils.isEquals(this.cachedValue, str)) {
            return;
        }
        // Memory is updated before the write, so getCachedValue returns the new value even if
        // persisting it fails.
        this.cachedValue = str;
        writeCacheFile(str);
    }
}
