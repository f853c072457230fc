package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.core.BasePlugin;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener;

/**
 * Hands each step on to the caller's listener, or to the default one when the caller gave none.
 */
public class PluginListenerWrapper<P extends BasePlugin, R extends PluginTask<P>> implements PluginListener<P, R> {
    private final PluginListener<P, R> listener;

    public PluginListenerWrapper(PluginListener<P, R> listener, PluginListener<P, R> fallback) {
        this.listener = listener != null ? listener : fallback;
    }

    @Override
    public void onStart(R task) {
        listener.onStart(task);
    }

    @Override
    public void onSuccess(R task) {
        listener.onSuccess(task);
    }

    @Override
    public void onError(R task, PluginError error) {
        listener.onError(task, error);
    }

    @Override
    public void onLoadStart(R task) {
        listener.onLoadStart(task);
    }

    @Override
    public void onPrepare(R task) {
        listener.onPrepare(task);
    }

    @Override
    public void onInstalled(R task) {
        listener.onInstalled(task);
    }

    @Override
    public void onLoaded(R task, P plugin) {
        listener.onLoaded(task, plugin);
    }

    @Override
    public void onFailed(R task, PluginError error) {
        listener.onFailed(task, error);
    }

    @Override
    public void onCanceled(R task) {
        listener.onCanceled(task);
    }
}
