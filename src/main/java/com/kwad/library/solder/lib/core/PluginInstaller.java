package com.kwad.library.solder.lib.core;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;
import java.io.IOException;

/**
 * The plug-in storage: one folder a plug-in, one a version under it.
 */
public interface PluginInstaller {
    String getPathByName(String name);

    String getVersionPath(String id, String version);

    File createFileFor(String url, boolean useFixedName) throws IOException;

    void checkFreeSpace() throws IOException;

    boolean verifyInstalled(String id, String version, String versionMd5);

    String install(BasePlugin plugin) throws PluginError.InstallError;

    void removeVersion(String id, String version);

    void deleteByName(String name);
}
