package analytics.startup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sdk.api.EventListener2;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class EventDispatcher implements EventListener2 {

    public static volatile EventDispatcher instance;

    public final CopyOnWriteArraySet<EventListener2> listeners = new CopyOnWriteArraySet<>();

    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void onEventV3(@NonNull String eventName, @Nullable JSONObject params) {
        for (EventListener2 eventListener2 : listeners) {
            eventListener2.onEventV3(eventName, params);
        }
    }

    @Override
    public void onEvent(@NonNull String tag, @NonNull String label,
                        String category, long value, long extValue,
                        String extJson) {
        for (EventListener2 eventListener2 : listeners) {
            eventListener2.onEvent(tag, label, category, value, extValue, extJson);
        }
    }
}
