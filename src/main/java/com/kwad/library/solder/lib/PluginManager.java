/*
 * Builds one plugin scheduler on first use and routes plugin preload, lookup and load requests
 * through it. The first call to preload, getPlugin or load runs init, which uses the optional
 * static config to assemble settings, a thread pool, a loader, an installer and storage into a
 * PluginScheduler kept by the singleton. load wraps the caller's listener so that a failure
 * cancels the task and resubmits it until the task's attempt budget is spent. Each thread the pool
 * creates is recorded by name so other code can ask whether it runs on one.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.core.BasePlugin;
import com.kwad.library.solder.lib.core.Installer;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginExecutor;
import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.library.solder.lib.ext.PluginSettings;
import com.kwad.sdk.utils.ExceptionUtils;
import com.x.q.NativeStringDecoder;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.net.logging.facade.LogFacade;
import app.util.crypto.Base64XorKt;

public final class PluginManager {
    /**
     * Read by init and by the download listener, so it must be set before the first init for pool
     * size and retry values to apply; null means one retry, retry disabled and a core size of
     * zero.
     */
    @Nullable
    private static PluginConfig config;
    /**
     * Only the keys matter and every value is 1; concurrent because the pool's factory adds names
     * while other threads query them.
     */
    private static Map<String /* threadName */, Integer> threadNames = new ConcurrentHashMap(8);

    private static volatile PluginManager instance;
    private PluginScheduler loader;
    /**
     * Set last in init, after the scheduler is stored, so true implies loader is ready.
     */
    private volatile boolean mHasInit = false;

    public interface PluginConfig {
        int getCorePoolSize();

        int getMaxRetryCount();

        boolean isRetryEnabled();

        void onDownloaded(String url, File destinationFile);

        void onDownloadFailed(String url, Throwable error);
    }

    private PluginManager() {
    }

    /**
     * A null name makes ConcurrentHashMap.containsKey throw, which the catch turns into false.
     */
    public static boolean isPoolThread(String name) {
        try {
            Map map = threadNames;
            return map != null && map.containsKey(name);
        } catch (Throwable e) {
        }
        return false;
    }

    private static ExecutorService createExecutor(int coreSize) {
        // With an unbounded LinkedBlockingQueue the pool never grows past coreSize, though with
        // coreSize 0 ThreadPoolExecutor still starts one worker when none is running; a coreSize
        // above 3 makes this constructor throw IllegalArgumentException.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(
                coreSize,
                3, 60,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    private final AtomicInteger poolNumber = new AtomicInteger(1);
                    @Override
                    public Thread newThread(Runnable r) {
                        final Thread t = new Thread(r);
                        try {
                            // Remember pool threads so isPoolThread() can recognise them
                            String threadName = t.getName();
                            threadNames.put(threadName, 1);
                        } catch (Throwable e) {
                            SolderLogger.e(
                                    NativeStringDecoder.sdkDecodeString(new byte[]{}, 162),
                                    LogFacade.stackTraceToString(e));
                        }
                        return t;
                    }
                });
        return pool;
    }

    /**
     * Synchronized together with the mHasInit check, so repeated or concurrent calls build the
     * scheduler once.
     */
    private synchronized void init(Context context) {
        if (mHasInit)
            return;

        // Config values are read only here, so later config changes do not alter these settings;
        // the same core size goes to both the executor and the settings.
        PluginSettings settings = new PluginSettings.Builder()
                .setDirName(Base64XorKt.decodeText(new byte[]{
                        99, 120, 120, 54, 71, 51, 89, 54, 10
                }, 40))
                .setRetryCount(config != null ? config.getMaxRetryCount() : 1)
                .setDebugMode(false)
                .setRetryEnabled(config != null && config.isRetryEnabled())
                .setExecutor(createExecutor(
                        config != null
                                ? config.getCorePoolSize()
                                : 0))
                .setCorePoolSize(
                        config != null
                                ? config.getCorePoolSize()
                                : 0)
                .build();

        PluginLoader loader = new PluginLoader(context);
        PluginInstallerImpl storage = new PluginInstallerImpl(context, settings);
        Installer installer = new PluginInstaller(context);
        // Passes each downloaded file to the config's onDownloaded hook; if the hook throws, the
        // error goes to onDownloadFailed and is rethrown as an UpdateError with code 2010 so the
        // download counts as failed. Without a config the file is accepted as is.
        installer.setListener(new Installer.InstallListener() {
            @Override
            public void onFileDownloaded(PluginTask task, File file) throws PluginError.UpdateError {
                if (PluginManager.getConfig() == null)
                    return;

                String url = task.getDownloadUrl();
                try {
                    PluginManager.getConfig().onDownloaded(url, file);
                } catch (Throwable e) {
                    PluginManager.getConfig().onDownloadFailed(url, e);
                    throw new PluginError.UpdateError(e.getMessage(), 2010);
                }
            }
        });

        this.loader = new PluginScheduler(loader, installer, storage, settings, new PluginExecutor());
        this.mHasInit = true;
    }

    public static PluginManager getInstance() {
        if (instance == null)
            synchronized (PluginManager.class) {
                if (instance == null)
                    instance = new PluginManager();
            }

        return instance;
    }

    public static Map getThreadNames() {
        return threadNames;
    }

    @Nullable
    public static PluginConfig getConfig() {
        return config;
    }

    /**
     * After init this only affects the download listener, which reads the current value on every
     * download.
     */
    public static void setConfig(PluginConfig config) {
        PluginManager.config = config;
    }

    /**
     * Schedules deleteByName for pluginId on the pool instead of the caller's thread and ignores
     * its errors; with a null context before init, getSettings throws.
     */
    public final void preload(final Context context, final String pluginId) {
        if (!mHasInit && context != null)
            init(context);

        if (getSettings() != null && getSettings().getExecutor() != null) {
            getSettings().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        loader.getStorage().deleteByName(pluginId);
                    } catch (Throwable th) {
                        LogFacade.stackTraceToString(th);
                    }
                }
            });
        }
    }

    /**
     * Initializes first if a context is given; before init and without a context it returns null.
     */
    @Nullable
    public final BasePlugin getPlugin(Context context, String pluginId) {
        if (!mHasInit && context != null)
            init(context);

        return loader != null
                ? loader.getLoader().getLoadedPlugin(pluginId)
                : null;
    }

    /**
     * Throws RuntimeException until init has run, so callers must initialize first.
     */
    public final PluginSettings getSettings() {
        if (!mHasInit)
            throw new RuntimeException(Base64XorKt.decodeText(new byte[]{}, 186));
        return (PluginSettings) loader.getExecutor();
    }

    public final <P extends BasePlugin, R extends PluginTask<P>> void load(Context context, @NonNull R task, PluginListener<P, R> callback) {
        init(context);

        // setMaxAttempts ignores values below 1, in which case the task keeps its current budget.
        task.setMaxAttempts(getSettings().getRetryCount());
        // On failure, super.onFailed first forwards the error to the caller's callback; then the
        // code and message are logged, the task is cancelled and a retry is scheduled.
        PluginListenerWrapper<P, R> listener = new PluginListenerWrapper<P, R>(callback, new PluginListener.Adapter<>()) {
            @Override
            public void onFailed(final R task, PluginError err) {
                super.onFailed(task, err);
                SolderLogger.e(
                        Base64XorKt.decodeText(new byte[]{}, 82),
                        Base64XorKt.decodeText(new byte[]{}, 42)
                                + err.getCode()
                                + NativeStringDecoder.sdkDecodeString(new byte[]{}, 116)
                                + err.getMessage());
                loader.cancelTask(task);

                // Update errors are retried after a short delay
                boolean updateError = task.getError() instanceof PluginError.UpdateError;
                // task.retry() counts an attempt and says whether it is still within maxAttempts:
                // with maxAttempts 1, the first failure resubmits (count 1) and the second stops
                // (count 2). Update errors wait 1000 ms; others are posted to the UI thread at
                // once.
                ExceptionUtils.runOnUiThreadDelay(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (task.retry())
                                    loader.submit(task, 16);
                            }
                        },
                        updateError ? 1000L : 0L);
            }
        };
        task.setListener(listener);

        loader.submit(task, 16);
    }
}
