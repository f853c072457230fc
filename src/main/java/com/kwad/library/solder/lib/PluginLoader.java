/*
 * Loads plugins for a PluginTask and reports each stage to the task's listener, moving the task
 * through numeric states (7 prepare, 8 installed, 5 loaded, 6 failed, 0 canceled). loadPlugin is
 * the entry point. It reuses a loaded plugin from the in-memory cache, or else picks a local
 * extracted version that matches the task, or asks the updater to provide one, and then calls
 * installPlugin. installPlugin reuses the cache, loads an already extracted version directory, or
 * extracts the archive through storage and loads it. The cache is shared by all tasks and keyed by
 * plugin key.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.core.BasePlugin;
import com.kwad.library.solder.lib.core.Loader;
import com.kwad.library.solder.lib.core.PluginContext;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.info.PluginInfo;
import com.kwad.library.solder.lib.info.PluginRecord;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.FileUtils2;
import com.x.q.NativeStringDecoder;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.util.crypto.Base64XorKt;

/**
 * 插件加载器，负责创建插件和安装插件
 */
public final class PluginLoader implements Loader {
    /**
     * Keyed by plugin key. It holds only plugins that were loaded when they were cached, so
     * getLoadedPlugin and loadPlugin can return them without touching disk.
     */
    private final ConcurrentHashMap<String, BasePlugin> pluginCache = new ConcurrentHashMap<>();

    private final Context mContext;

    public PluginLoader(Context context) {
        // Keeps the application context so the loader does not hold a caller's Activity for its
        // whole lifetime; plugins are loaded with this context.
        this.mContext = context.getApplicationContext();
    }

    /**
     * Ignores null or not-yet-loaded plugins, so a failed load never leaves an entry that later
     * lookups would hand out.
     */
    private synchronized void cachePlugin(String pluginKey, BasePlugin plugin) {
        if (plugin != null && plugin.isLoaded()) {
            pluginCache.put(pluginKey, plugin);
        }
    }

    private static void notifyPrepare(PluginTask task) {
        new StringBuilder(Base64XorKt.decode(new byte[]{}, 17)).append(task.getState());
        // State 7 marks the prepare stage, before the plugin object is created.
        task.setState(7);
        task.getStorage().getListener().onPrepare(task);
    }

    private static void notifyDownloadStart(PluginTask task) {
        new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 215)).append(task.getState());
        task.getStorage().getListener().onLoadStart(task);
    }

    private static void notifyCanceled(PluginTask task) {
        new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 132)).append(task.getState());
        // State 0 is set before the listener is told about the cancellation.
        task.setState(0);
        task.getStorage().getListener().onCanceled(task);
    }

    /**
     * Called from loadPlugin only after the task has a non-empty URL and state 2, 3 or 4. It sets
     * state 7, then either ends in notifyInstalled (state 8) or throws, and loadPlugin reports the
     * failure.
     */
    private BasePlugin installPlugin(PluginTask task) throws PluginError.InstallError, PluginError.LoadError {
        // 创建插件
        notifyPrepare(task);
        BasePlugin plugin = task.createPlugin(task.getUrl()).setPluginInfo(task.getInfo());
        String pluginName = plugin.getPluginName();
        // The plugin name is used as the file path of the plugin source; if that file is missing,
        // loading aborts with LoadError code 3001.
        File file = new File(pluginName);
        new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 134)).append(task.getPluginKey())
                .append(Base64XorKt.decode(new byte[]{}, 88))
                .append(pluginName);
        // 判断file是否存在
        // 不存在直接抛异常
        final PluginContext context = task.getStorage();
        if (!file.exists()) {
            throw new PluginError.LoadError(NativeStringDecoder.decode(new byte[]{}, 80), 3001);
        }
        final String pluginKey = task.getPluginKey();
        final String version = task.getVersion();
        // 先判断是否存在已安装的插件
        BasePlugin loaded = getLoadedPlugin(pluginKey);
        // Another task may have loaded the same key in the meantime; the cached instance is
        // returned and the plugin just created is dropped.
        if (loaded != null) {
            new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 174)).append(version);
            notifyInstalled(task);
            return loaded;
        }
        // 设置id
        plugin.setPluginId(pluginKey);
        plugin.setVersion(version);
        // 再判断是否存在已解压的插件, 如果存在就直接开始加载
        if (context.getStorage().verifyInstalled(pluginKey, version, task.getSource())) {
            String extractDir = context.getStorage().getVersionPath(pluginKey, version);
            if (FileUtils2.exists(extractDir)) {
                new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 109)).append(pluginKey);
                plugin.setPluginKey(extractDir);
                plugin.load(mContext, extractDir);
                // 加入缓存
                cachePlugin(pluginKey, plugin);
                notifyInstalled(task);
                return plugin;
            }
        }
        // 需要重新解压并且加入缓存
        new StringBuilder(Base64XorKt.decode(new byte[]{}, 118)).append(pluginKey);
        // Extracts through storage and returns the target directory, which becomes the plugin's
        // key and load path.
        String extractDir = context.getStorage().install(plugin);
        plugin.setPluginKey(extractDir);
        plugin.load(mContext, extractDir);
        cachePlugin(pluginKey, plugin);
        // 删除压缩包
        if (pluginName.endsWith(context.getExecutor().getFileSuffix())) {
            FileUtils2.delete(pluginName);
        }
        notifyInstalled(task);
        return plugin;
    }

    @Override
    public final synchronized BasePlugin getLoadedPlugin(String pluginKey) {
        BasePlugin plugin = pluginCache.get(pluginKey);
        if (plugin == null || plugin.isLoaded()) {
            return plugin;
        }
        return null;
    }

    @Override
    public final void loadPlugin(@NonNull PluginTask task) {
        new StringBuilder(Base64XorKt.decode(new byte[]{}, 112)).append(task.getPluginKey());
        task.appendLog(Base64XorKt.decode(new byte[]{}, 33));
        notifyDownloadStart(task);
        if (task.isCanceled()) {
            notifyCanceled(task);
            return;
        }
        BasePlugin loaded = pluginCache.get(task.getPluginKey());
        // A cache hit ends in state 5 without any file work.
        if (loaded != null && loaded.isLoaded()) {
            task.setPlugin(loaded);
            new StringBuilder(Base64XorKt.decode(new byte[]{}, 208)).append(task.getPluginKey())
                    .append(NativeStringDecoder.decode(new byte[]{}, 202)).append(loaded.getPluginName());
            notifyLoaded(task, loaded);
            return;
        }
        // 插件信息为空时直接失败
        PluginInfo info = task.getInfo();
        if (info == null) {
            notifyFailed(task, new PluginError.LoadError(NativeStringDecoder.decode(new byte[]{}, 149), 2006));
            return;
        }

        PluginRecord targetPluginRecord = null;
        List<PluginRecord> pluginRecordList = task.getScanResults();
        // 本地检查
        if (pluginRecordList != null && !pluginRecordList.isEmpty()) {
            // Keeps the record whose version equals the task version and removes every other
            // version from storage; if several records match, the last one wins.
            for (PluginRecord record : pluginRecordList) {
                if (task.getVersion().equals(record.version)) {
                    targetPluginRecord = record;
                } else {
                    // 删除其他版本
                    task.getStorage().getStorage().removeVersion(task.getPluginKey(), record.version);
                }
            }
        }
        if (targetPluginRecord == null) {
            // 本地无缓存
            boolean currentWifi = NetworkUtils.isWifiConnected(mContext);
            // Without Wi-Fi, downloading is refused when info.dexOptimized is set, or when
            // info.enabled is set and the task was already attempted. For example, enabled with an
            // attempt count of 0 still proceeds on mobile data.
            if (!currentWifi && (info.dexOptimized ||
                    (info.enabled && (task.getAttemptCount()) > 0))) {
                notifyFailed(task, new PluginError.NotWifiDownloadError(
                        Base64XorKt.decode(new byte[]{}, 59), 2007));
                return;
            }
            boolean hasUpdate = false;
            try {
                hasUpdate = task.getStorage().getUpdater().installPlugin(task);
            } catch (Throwable e) {
                // hasUpdate stays false after this, so the method returns after this single
                // failure notification.
                notifyFailed(task, new PluginError.UpdateError(e, 2006));
            }
            // A false result ends the method here with no notification from the loader.
            if (!hasUpdate) {
                return;
            }
        } else {
            String extractDir = task.getStorage().getStorage().getVersionPath(
                    targetPluginRecord.pluginId,
                    targetPluginRecord.version);
            new StringBuilder(Base64XorKt.decode(new byte[]{}, 240)).append(extractDir);
            // Both URLs point at the extracted directory and state 2 is set, so a local version
            // passes the state check below.
            task.setPrimaryUrl(extractDir);
            task.setFallbackUrl(extractDir);
            task.setState(2);
            task.setVersion(targetPluginRecord.version);
        }
        // Only states 2, 3 and 4 may go on to installation; any other state left by the updater
        // fails with code 2002.
        if (task.getState() != 2 &&
                task.getState() != 3 &&
                task.getState() != 4) {
            notifyFailed(task, new PluginError.InstallError(NativeStringDecoder.decode(new byte[]{}, 98), 2002));
            return;
        }
        final String url = task.getUrl();

        new StringBuilder(Base64XorKt.decode(new byte[]{}, 223)).append(task.getPluginKey())
                .append(Base64XorKt.decode(new byte[]{}, 69))
                .append(url);
        if (TextUtils.isEmpty(url)) {
            notifyFailed(task, new PluginError.LoadError(Base64XorKt.decode(new byte[]{}, 63), 2009));
            return;
        }
        // 判断是否已取消
        if (task.isCanceled()) {
            notifyCanceled(task);
            return;
        }
        try {
            BasePlugin plugin = installPlugin(task);
            task.setPlugin(plugin);
            new StringBuilder(Base64XorKt.decode(new byte[]{}, 84)).append(task.getPluginKey())
                    .append(NativeStringDecoder.decode(new byte[]{}, 213)).append(url);
            // notify task success
            notifyLoaded(task, plugin);
        } catch (PluginError.LoadError error) {
            notifyFailed(task, error);
        } catch (PluginError.InstallError error) {
            notifyFailed(task, error);
        } catch (Throwable ex) {
            SolderLogger.e(Base64XorKt.decode(new byte[]{}, 193), Base64XorKt.decode(new byte[]{}, 58) + url, ex);
            PluginError.InstallError e = new PluginError.InstallError(NativeStringDecoder.decode(new byte[]{}, 149) + ex.getMessage(), 4004);
            notifyFailed(task, e);
        }
    }


    private static void notifyInstalled(PluginTask task) {
        new StringBuilder(Base64XorKt.decode(new byte[]{}, 125)).append(task.getState());
        // State 8 means installed, though not yet reported as loaded.
        task.setState(8);
        task.getStorage().getListener().onInstalled(task);
    }

    private static void notifyFailed(PluginTask task, PluginError e) {
        new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 243)).append(task.getState());
        // State 6 is set and the error is stored on the task before the listener is called.
        task.setState(6);
        task.setError(e);
        task.getStorage().getListener().onFailed(task, e);
    }

    private static void notifyLoaded(PluginTask task, BasePlugin plugin) {
        new StringBuilder(Base64XorKt.decode(new byte[]{}, 144)).append(task.getState());
        // State 5 is the successful end state.
        task.setState(5);
        task.getStorage().getListener().onLoaded(task, plugin);
    }

}
