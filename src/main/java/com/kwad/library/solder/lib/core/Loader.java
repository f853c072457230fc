package com.kwad.library.solder.lib.core;

/**
 * Creates, installs and loads a task's plug-in, and keeps the loaded ones.
 */
public interface Loader {
    BasePlugin getLoadedPlugin(String pluginKey);

    void loadPlugin(PluginTask task);
}
