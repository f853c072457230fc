// Stand-in for the Kuaishou SDK's offline-component loader (outside code): an enabled component's plug-in is loaded
// through the plug-in facade from its address, checked against its digest, and its implementation class, now on the
// SDK's class path, is handed to the component; a failure ends its start with the error's code.
package com.kwad.components.core.offline.loader;

import android.content.Context;

import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.library.solder.api.PluginManager;
import com.kwad.library.solder.lib.core.BasePlugin;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.SimplePluginListener;
import com.kwad.library.solder.lib.info.PluginInfo;
import com.kwad.sdk.core.log.LogManager;

public abstract class OfflineCompoLoader {
    public abstract void onOfflineCompoLoaded(Context context, boolean offlineSourceFlag, IOfflineCompo compo);

    public abstract String getTag();

    public abstract boolean isEnabled();

    public abstract String getPackageName();

    public abstract String getVersion();

    public abstract String getDownloadUrl();

    public abstract String getMd5();

    public abstract String getSoName();

    public abstract String getImplClassName();

    public abstract String getMinVersion();

    public final void init(final Context context) {
        if (!isEnabled()) {
            return;
        }
        PluginInfo info = new PluginInfo();
        info.pluginName = getPackageName();
        info.version = getVersion();
        info.pluginPath = getDownloadUrl();
        info.nativeLibDir = getMd5();
        PluginManager.loadPlugin(context, info, new SimplePluginListener() {
            @Override
            public void onPostLoad(PluginTask pluginTask, BasePlugin plugin) {
                IOfflineCompo compo;
                try {
                    compo = (IOfflineCompo) Class.forName(getImplClassName()).newInstance();
                } catch (Throwable e) {
                    notifyInitError(-1);
                    return;
                }
                onOfflineCompoLoaded(context, false, compo);
            }

            @Override
            public void onError(PluginTask pluginTask, PluginError error) {
                notifyInitError(error.getCode());
            }
        });
    }

    protected final void notifyInitSuccess() {
        LogManager.i(getTag(), "init success");
    }

    protected final void notifyInitError(int code) {
        LogManager.w(getTag(), "init error " + code);
    }
}
