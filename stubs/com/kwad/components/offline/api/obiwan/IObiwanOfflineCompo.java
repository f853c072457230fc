// Stand-in for the Kuaishou SDK's log component contract (outside code): the plug-in's implementation starts with
// the SDK's settings and hands out its logger.
package com.kwad.components.offline.api.obiwan;

import android.content.Context;

import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.obiwan.ObiwanInitConfig;
import com.kwad.sdk.core.log.api.Logger2;

public interface IObiwanOfflineCompo extends IOfflineCompo {
    void init(Context context, ObiwanInitConfig config, InitCallBack callBack);

    Logger2 getLog();

    void updateConfigs();
}
