/*
 * Runs plugin tasks on the executor supplied by PluginConfig and acts as the PluginContext through
 * which those tasks reach the loader, updater, storage and listener. submit picks a dispatcher.
 * schedule then cancels any task recorded for the same plugin key, attaches this scheduler to the
 * task and queues it. The resulting ScheduledTask is kept in a per-key map. On the worker thread,
 * execute hands the task to its dispatcher, which calls either the updater or the loader.
 */
package com.kwad.library.solder.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.core.Installer;
import com.kwad.library.solder.lib.core.Loader;
import com.kwad.library.solder.lib.core.PluginContext;
import com.kwad.library.solder.lib.core.PluginInstaller;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginListener;
import com.x.q.NativeStringDecoder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import app.util.crypto.Base64XorKt;

/**
 * 插件调度器
 */
public final class PluginScheduler implements PluginContext {
    private final Loader loader;
    private final Installer updater;
    private final PluginInstaller storage;
    private final PluginConfig executor;
    private final PluginListener listener;
    /**
     * Created lazily and holds one entry per plugin key; a key may map to null after cancelTask.
     * It is accessed only through the synchronized getTask and putTask.
     */
    private Map<String, ScheduledTask> taskMap;

    public PluginScheduler(Loader loader, Installer updater, PluginInstaller storage,
                           PluginConfig executor, PluginListener listener) {
        this.loader = loader;
        this.updater = updater;
        this.storage = storage;
        this.executor = executor;
        this.listener = listener;
    }

    private ScheduledTask schedule(@NonNull final PluginTask task,
                                   @NonNull final Dispatcher2 dispatcher) {
        // A new task for a key cancels the task recorded earlier for that key before replacing it
        // in the map.
        ScheduledTask previous = getTask(task.getPluginKey());
        if (previous != null) {
            previous.cancel();
        }
        // The task must hold this context before it runs, because the loader reaches storage,
        // updater and listener through it.
        task.setStorage(this);
        Future<PluginTask> taskFuture = executor.getExecutor().submit(new Callable<PluginTask>() {
            @Override
            public PluginTask call() {
                return execute(task, dispatcher);
            }
        });
        ScheduledTask scheduledTask = new ScheduledTask(task, taskFuture);
        putTask(task.getPluginKey(), scheduledTask);
        return scheduledTask;
    }

    @Nullable
    private synchronized ScheduledTask getTask(String key) {
        taskMap = orEmptyMap(taskMap);
        return key != null ? taskMap.get(key) : null;
    }

    private static Map<String, ScheduledTask> orEmptyMap(Map<String, ScheduledTask> map) {
        // Replaces a null map or the immutable shared empty map with a new HashMap, so later put
        // calls succeed.
        return (map == null || map == Collections.EMPTY_MAP) ? new HashMap<String, ScheduledTask>() : map;
    }

    public final PluginTask execute(@NonNull PluginTask task, @NonNull Dispatcher2 dispatcher) {
        // Covers direct calls that bypass schedule, which would otherwise leave the task without a
        // context.
        if (task.getStorage() == null) {
            task.setStorage(this);
        }
        new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 193)).append(task.getPluginKey())
                .append(Base64XorKt.decode(new byte[]{}, 224))
                .append(task.getLog());
        dispatcher.dispatch(task);
        return task;
    }

    public final void cancelTask(@NonNull PluginTask task) {
        ScheduledTask scheduledTask = getTask(task.getPluginKey());
        if (scheduledTask != null) {
            scheduledTask.cancel();
        }
        // Leaves the key mapped to null rather than removing it; getTask treats this the same as a
        // missing key.
        putTask(task.getPluginKey(), null);
    }

    @Override
    public final PluginConfig getExecutor() {
        return executor;
    }

    @Override
    public final Loader getLoader() {
        return loader;
    }

    @Override
    public final Installer getUpdater() {
        return updater;
    }

    @Override
    public final PluginInstaller getStorage() {
        return storage;
    }

    @Override
    public final PluginListener getListener() {
        return listener;
    }

    public final ScheduledTask submit(@NonNull PluginTask task, @NonNull int dispatchCode) {
        // dispatchCode is not read. Code 16 always yields an InstallStep, so every submitted task
        // goes through the loader's loadPlugin.
        Dispatcher2 dispatcher2 = Dispatcher2.create(this, 16);
        return schedule(task, dispatcher2);
    }

    private synchronized void putTask(String pluginKey, ScheduledTask scheduledTask) {
        taskMap = orEmptyMap(taskMap);
        if (pluginKey != null) {
            taskMap.put(pluginKey, scheduledTask);
        }
    }

    public abstract static class Dispatcher2 {
        public final PluginContext owner;

        public Dispatcher2(PluginContext owner) {
            this.owner = owner;
        }

        public static Dispatcher2 create(PluginContext owner, int code) {
            // Only code 1 selects the update step; any other code, including the 16 passed by
            // submit, selects installation.
            if (code == 1) {
                return new UpdateStep(owner);
            }
            return new InstallStep(owner);
        }

        public abstract void dispatch(PluginTask task);

        /**
         * 检查更新
         */
        public static final class UpdateStep extends Dispatcher2 {
            public UpdateStep(PluginContext owner) {
                super(owner);
            }

            @Override
            public void dispatch(PluginTask task) {
                // The boolean result from the updater is discarded here.
                owner.getUpdater().installPlugin(task);
            }
        }

        /**
         * 下载安装
         */
        public static final class InstallStep extends Dispatcher2 {

            public InstallStep(PluginContext owner) {
                super(owner);
            }

            @Override
            public void dispatch(PluginTask task) {
                owner.getLoader().loadPlugin(task);
            }
        }
    }

    public static final class ScheduledTask {
        private final PluginTask task;
        private final Future<PluginTask> future;

        public ScheduledTask(PluginTask task, Future<PluginTask> future) {
            this.task = task;
            this.future = future;
        }

        /**
         * Marks the task canceled first so the isCanceled checks in loadPlugin stop it, then
         * cancels the future with interruption allowed; a task that has not started yet will not
         * run.
         */
        public final void cancel() {
            task.cancel();
            future.cancel(true);
        }
    }
}
