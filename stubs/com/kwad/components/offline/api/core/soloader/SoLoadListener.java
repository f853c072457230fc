// Stand-in for the Kuaishou SDK's native-library load callback (outside code).
package com.kwad.components.offline.api.core.soloader;

import com.kwad.library.solder.lib.ext.PluginError;

public interface SoLoadListener {
    void onPreUpdate();

    void onLoaded();

    void onFailed(int code, PluginError error);
}
