package com.kwad.library.solder.lib.core;

import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginListener;

/**
 * What a task's steps reach through the task: settings, loader, installer, storage and listener.
 */
public interface PluginContext {
    PluginConfig getExecutor();

    Loader getLoader();

    Installer getUpdater();

    PluginInstaller getStorage();

    PluginListener getListener();
}
