// Stand-in for the Kuaishou SDK's template-engine component entry (outside code): hands on to the plug-in's component.
package com.kwad.components.offline.tk;

import com.kwad.components.core.offline.api.tk.TkComponents;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;

public final class TkComponentsImpl implements TkComponents {
    private final ITkOfflineCompo compo;

    public TkComponentsImpl(ITkOfflineCompo compo) {
        this.compo = compo;
    }

    public void updateConfigs() {
        compo.updateConfigs();
    }
}
