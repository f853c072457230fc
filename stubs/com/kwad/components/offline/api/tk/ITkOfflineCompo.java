// Stand-in for the Kuaishou SDK's template-engine component contract (outside code): the plug-in's implementation
// starts with the SDK's settings.
package com.kwad.components.offline.api.tk;

import android.content.Context;

import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.tk.TkInitConfig;

public interface ITkOfflineCompo extends IOfflineCompo {
    void init(Context context, TkInitConfig config, InitCallBack callBack);

    void updateConfigs();
}
