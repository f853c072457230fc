// Stand-in for the Kuaishou SDK's generated invoker (outside code): the SDK's start calls each offline component's
// start marked as invoked by initOC.
package com.kwad.components.core.offline.loader;

import android.content.Context;

import com.kwad.components.offline.obiwan.ObiwanCompo;
import com.kwad.components.offline.tk.TkCompo;

public final class OfflineCompoInitInvoker {
    private OfflineCompoInitInvoker() {
    }

    public static void initOC(Context context) {
        TkCompo.doInit(context);
        ObiwanCompo.doInit(context);
    }
}
