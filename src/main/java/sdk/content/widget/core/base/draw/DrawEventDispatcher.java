package sdk.content.widget.core.base.draw;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.dp.content.sdk.core.live.DrawEventListener;

/** Keeps the listeners that the live and video feeds register for their draw events. */
public final class DrawEventDispatcher {
    public static final DrawEventDispatcher instance = new DrawEventDispatcher();

    public final List<DrawEventListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(DrawEventListener listener) {
        listeners.add(listener);
    }
}
