package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.core.BasePlugin;
import com.kwad.library.solder.lib.core.PluginTask;

/**
 * The scheduler's listener: hands each step on to the listener of the task it concerns.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PluginExecutor implements PluginListener {
    @Override
    public void onStart(PluginTask task) {
        if (task.getListener() != null) task.getListener().onStart(task);
    }

    @Override
    public void onSuccess(PluginTask task) {
        if (task.getListener() != null) task.getListener().onSuccess(task);
    }

    @Override
    public void onError(PluginTask task, PluginError error) {
        if (task.getListener() != null) task.getListener().onError(task, error);
    }

    @Override
    public void onLoadStart(PluginTask task) {
        if (task.getListener() != null) task.getListener().onLoadStart(task);
    }

    @Override
    public void onPrepare(PluginTask task) {
        if (task.getListener() != null) task.getListener().onPrepare(task);
    }

    @Override
    public void onInstalled(PluginTask task) {
        if (task.getListener() != null) task.getListener().onInstalled(task);
    }

    @Override
    public void onLoaded(PluginTask task, BasePlugin plugin) {
        if (task.getListener() != null) task.getListener().onLoaded(task, plugin);
    }

    @Override
    public void onFailed(PluginTask task, PluginError error) {
        if (task.getListener() != null) task.getListener().onFailed(task, error);
    }

    @Override
    public void onCanceled(PluginTask task) {
        if (task.getListener() != null) task.getListener().onCanceled(task);
    }
}
