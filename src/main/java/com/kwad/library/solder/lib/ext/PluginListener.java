package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.core.BasePlugin;
import com.kwad.library.solder.lib.core.PluginTask;

/**
 * The steps of a plug-in task: download or copy (start, success, error), then load (load start, prepare,
 * installed, loaded or failed); canceled at any step.
 */
public interface PluginListener<P extends BasePlugin, R extends PluginTask<P>> {
    void onStart(R task);

    void onSuccess(R task);

    void onError(R task, PluginError error);

    void onLoadStart(R task);

    void onPrepare(R task);

    void onInstalled(R task);

    void onLoaded(R task, P plugin);

    void onFailed(R task, PluginError error);

    void onCanceled(R task);

    class Adapter<P extends BasePlugin, R extends PluginTask<P>> implements PluginListener<P, R> {
        @Override
        public void onStart(R task) {
        }

        @Override
        public void onSuccess(R task) {
        }

        @Override
        public void onError(R task, PluginError error) {
        }

        @Override
        public void onLoadStart(R task) {
        }

        @Override
        public void onPrepare(R task) {
        }

        @Override
        public void onInstalled(R task) {
        }

        @Override
        public void onLoaded(R task, P plugin) {
        }

        @Override
        public void onFailed(R task, PluginError error) {
        }

        @Override
        public void onCanceled(R task) {
        }
    }
}
