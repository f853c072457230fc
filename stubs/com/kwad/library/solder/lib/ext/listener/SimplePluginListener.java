// Stand-in for the Kuaishou SDK's plug-in listener base (outside code): the in-tree plug-in manager's steps under the
// names its callers use (download start and end, load, and any failure as an error).
package com.kwad.library.solder.lib.ext.listener;

import com.kwad.library.solder.lib.core.BasePlugin;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener;

public class SimplePluginListener extends PluginListener.Adapter<BasePlugin, PluginTask<BasePlugin>> {
    public void onPreUpdate(PluginTask pluginTask) {
    }

    public void onPostUpdate(PluginTask pluginTask) {
    }

    public void onPostLoad(PluginTask pluginTask, BasePlugin plugin) {
    }

    @Override
    public void onStart(PluginTask<BasePlugin> task) {
        onPreUpdate(task);
    }

    @Override
    public void onSuccess(PluginTask<BasePlugin> task) {
        onPostUpdate(task);
    }

    @Override
    public void onLoaded(PluginTask<BasePlugin> task, BasePlugin plugin) {
        onPostLoad(task, plugin);
    }

    @Override
    public void onFailed(PluginTask<BasePlugin> task, PluginError error) {
        onError(task, error);
    }
}
