package com.kwad.library.solder.lib.info;

/**
 * A plug-in version found in storage.
 */
public class PluginRecord {
    public String pluginId;
    public String version;
}
