// Stand-in for the Kuaishou SDK's plug-in download task (outside code): a task of the in-tree plug-in manager whose
// plug-in is a dex/native-library plug-in.
package com.kwad.library.solder.lib.update;

import com.kwad.library.solder.lib.PluginDexLoader;
import com.kwad.library.solder.lib.PluginManager;
import com.kwad.library.solder.lib.core.BasePlugin;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.info.PluginInfo;

public final class PluginUpdateTask extends PluginTask<BasePlugin> {
    public PluginUpdateTask(PluginInfo info) {
        super(info);
    }

    @Override
    public BasePlugin createPlugin(String pluginId) {
        return new PluginDexLoader(pluginId);
    }

    public int getRetryCount() {
        return getAttemptCount();
    }

    public PluginManager getManager() {
        return PluginManager.getInstance();
    }
}
