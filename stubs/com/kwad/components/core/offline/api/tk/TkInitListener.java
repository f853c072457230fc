// Stand-in for the Kuaishou SDK's template-engine start listener (outside code).
package com.kwad.components.core.offline.api.tk;

public interface TkInitListener {
    void onTkLoaded(int soSource, int offlineSource, long soLoadTime, long offlineLoadTime);
}
