// Stand-in for the Kuaishou SDK's log component entry (outside code): hands on to the plug-in's component.
package com.kwad.components.offline.obiwan;

import com.kwad.components.core.offline.api.obiwan.ObiwanComponents;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.sdk.core.log.api.Logger2;

public final class ObiwanComponentsImpl implements ObiwanComponents {
    private final IObiwanOfflineCompo compo;

    public ObiwanComponentsImpl(IObiwanOfflineCompo compo) {
        this.compo = compo;
    }

    public Logger2 getLog() {
        return compo.getLog();
    }

    public void updateConfigs() {
        compo.updateConfigs();
    }
}
