// Stand-in for the ad SDK's playable (trial-play) ad source (outside code): the listeners that hear each status the
// playable page reports, in the order they were added.
package com.kwad.components.core.playable;

import com.kwad.components.core.webview.jshandler.StatusJsHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayableSource {
    private final List<StatusJsHandler.StatusListener> listeners = new CopyOnWriteArrayList<>();

    public void addStatusListener(StatusJsHandler.StatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeStatusListener(StatusJsHandler.StatusListener listener) {
        listeners.remove(listener);
    }

    public void onStatusChanged(StatusJsHandler.StatusResultModel status) {
        for (StatusJsHandler.StatusListener listener : listeners) {
            listener.onStatusChanged(status);
        }
    }
}
