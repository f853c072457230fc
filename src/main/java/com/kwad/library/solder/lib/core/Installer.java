package com.kwad.library.solder.lib.core;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

/**
 * Gets a task's plug-in file: copied from the assets, or fetched by the install listener.
 */
public interface Installer {
    Installer setListener(InstallListener listener);

    boolean installPlugin(PluginTask task);

    interface InstallListener {
        void onFileDownloaded(PluginTask task, File file) throws PluginError.UpdateError;
    }
}
