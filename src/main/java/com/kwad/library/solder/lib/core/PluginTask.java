/*
 * Carries one plugin request through scheduling: identity, version and source are copied from a
 * PluginInfo, and state, error, attempt count and a text log build up as it runs. State -1 marks a
 * fresh or reset task and 0 a cancelled one, and every state change and error message is appended
 * to the log. retry resets the state and cached scan results and uses up one attempt.
 * getScanResults lazily scans the plugin's storage directory and deletes every version directory
 * except the requested one when it is verified.
 */
package com.kwad.library.solder.lib.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.library.solder.lib.model.InstalledVersion;
import com.kwad.library.solder.lib.info.PluginInfo;
import com.x.q.NativeStringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public abstract class PluginTask<P extends BasePlugin> {
    /**
     * Guards mState for getState, setState and cancel; isCanceled reads mState without it.
     */
    private final byte[] lock = new byte[0];
    public boolean builtIn;
    public boolean finished;
    /**
     * Other states than -1 and 0 come from callers of setState.
     */
    public int mState = -1;
    /**
     * Stays 0 unless setMaxAttempts receives a positive value, and then retry allows that many
     * retries.
     */
    public int maxAttempts;
    public int attemptCount = 0;
    public String pluginKey;
    public String mVersion;
    public String source;
    public String mDownloadUrl;
    public String primaryUrl;
    public String fallbackUrl;
    public String packageName;
    public long timestamp;
    public P plugin;
    public PluginContext storage;
    public Throwable error;
    public PluginInfo info;
    public PluginListener listener;
    public List<InstalledVersion> scanResults;
    /**
     * The log starts with the initial state -1, matching mState's default.
     */
    public StringBuffer log = new StringBuffer(String.valueOf(-1));

    public abstract P createPlugin(String pluginId);

    /**
     * info must be non-null; its values are copied once here, so later changes to info reach only
     * callers of getInfo.
     */
    public PluginTask(PluginInfo info) {
        this.info = info;
        pluginKey = info.pluginName;
        mVersion = info.version;
        source = info.nativeLibDir;
        builtIn = info.fromAssets;
        packageName = info.signature;
        timestamp = info.fileSize;
        mDownloadUrl = info.pluginPath;
    }

    @Nullable
    public final PluginContext getStorage() {
        return storage;
    }

    public final PluginTask setStorage(PluginContext storage) {
        this.storage = storage;
        return this;
    }

    public final void setVersion(String version) {
        this.mVersion = version;
    }

    public final String getLog() {
        return log.toString();
    }

    public final PluginTask appendLog(String append) {
        // Null or empty text is skipped, so an error with no localized message adds nothing.
        if (!TextUtils.isEmpty(append)) {
            log.append(NativeStringDecoder.sdkDecodeString(new byte[]{}, 210)).append(append);
        }

        return this;
    }

    public final int getState() {
        synchronized (lock) {
            return mState;
        }
    }

    /**
     * The log append runs after the lock is released.
     */
    public final PluginTask setState(int state) {
        synchronized (lock) {
            this.mState = state;
        }

        return appendLog(String.valueOf(state));
    }

    public final void setMaxAttempts(int attempts) {
        if (attempts > 0)
            this.maxAttempts = attempts;
    }

    public final void setPlugin(P plugin) {
        this.plugin = plugin;
    }

    @Nullable
    public final Throwable getError() {
        return error;
    }

    public final PluginTask setError(@NonNull Throwable err) {
        this.error = err;
        return appendLog(err.getLocalizedMessage());
    }

    public final int getAttemptCount() {
        return attemptCount;
    }

    /**
     * With maxAttempts 2, successive calls return true, true, false as attemptCount goes 1, 2, 3;
     * clearing scanResults makes the next getScanResults rescan storage.
     */
    public final boolean retry() {
        setState(-1);
        scanResults = null;
        attemptCount++;
        return attemptCount <= maxAttempts;
    }

    public final boolean isFinished() {
        return finished;
    }

    /**
     * isCanceled checks for exactly this state 0.
     */
    public final void cancel() {
        synchronized (lock) {
            setState(0);
        }
    }

    public final String getVersion() {
        return mVersion;
    }

    @Override
    @NonNull
    public String toString() {
        return TextHelper.appendStringTwoChars(
                new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 144)),
                pluginKey, '\'', '}');
    }

    @Nullable
    public final String getPluginKey() {
        return pluginKey;
    }

    @Nullable
    public final String getUrl() {
        // primaryUrl wins unless null or empty; otherwise fallbackUrl is returned, which may be
        // null.
        if (!TextUtils.isEmpty(primaryUrl))
            return primaryUrl;

        return fallbackUrl;
    }

    public final void setFallbackUrl(String url) {
        this.fallbackUrl = url;
    }

    public final void setPrimaryUrl(String url) {
        this.primaryUrl = url;
    }

    public final void setListener(PluginListener listener) {
        this.listener = listener;
    }

    public final String getSource() {
        return source;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final boolean isBuiltIn() {
        return builtIn;
    }

    public final boolean isCanceled() {
        return mState == 0;
    }

    @Nullable
    public final PluginListener getListener() {
        return listener;
    }

    @Nullable
    public final String getDownloadUrl() {
        return mDownloadUrl;
    }

    public final PluginInfo getInfo() {
        return info;
    }

    @Nullable
    public final List<InstalledVersion> getScanResults() {
        String key = getPluginKey();
        // The scan runs once and is cached until retry clears it; with an empty key and nothing
        // cached, null is returned.
        if (!TextUtils.isEmpty(key) && scanResults == null)
            scanResults = scanPlugins(
                    key,
                    getVersion(),
                    getSource());

        return scanResults;
    }

    // Keeps only the installed directory that matches the requested version; every other version is removed.
    private List<InstalledVersion> scanPlugins(String key, String version, String source) {
        List results = new ArrayList<InstalledVersion>();
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(version))
            return results;

        // storage must have been set through setStorage before a scan reaches this point.
        String path = storage.getStorage().getPathByName(key);
        File pluginDir = new File(path);
        if (!pluginDir.exists())
            return results;

        String[] files = pluginDir.list();
        if (files != null && files.length != 0) {
            for (String ver : files) {
                // Each entry in the plugin directory is treated as a version name, and every name
                // other than the requested version is removed.
                if (TextUtils.isEmpty(ver) || TextUtils.isEmpty(version) || !version.equals(ver)) {
                    storage.getStorage().removeVersion(key, ver);
                    continue;
                }
                // Even the matching version is removed when verifyInstalled rejects it for this
                // source; since directory names are unique, the list holds at most one entry.
                if (storage.getStorage().verifyInstalled(key, ver, source)) {
                    InstalledVersion result = new InstalledVersion();
                    result.installed = true;
                    result.pluginId = key;
                    result.version = ver;

                    results.add(result);
                } else
                    storage.getStorage().removeVersion(key, ver);
            }

            Collections.sort(results);
        }
        return results;
    }
}
