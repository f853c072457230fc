// Stand-in for the Kuaishou SDK's plug-in facade (outside code): hands on to the in-tree plug-in manager.
package com.kwad.library.solder.api;

import android.content.Context;

import com.kwad.library.loader.PluginLoader;
import com.kwad.library.solder.lib.core.BasePlugin;
import com.kwad.library.solder.lib.ext.listener.SimplePluginListener;
import com.kwad.library.solder.lib.info.PluginInfo;
import com.kwad.library.solder.lib.update.PluginUpdateTask;

public final class PluginManager {
    private PluginManager() {
    }

    public static PluginLoader getPluginLoader(Context context, String pluginId) {
        BasePlugin plugin = com.kwad.library.solder.lib.PluginManager.getInstance().getPlugin(context, pluginId);
        return plugin instanceof PluginLoader ? (PluginLoader) plugin : null;
    }

    public static void loadPlugin(Context context, PluginInfo info, SimplePluginListener listener) {
        com.kwad.library.solder.lib.PluginManager.getInstance().load(context, new PluginUpdateTask(info), listener);
    }
}
