package app.router.core.state;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.request.model.RequestState;
import app.lifecycle.group.RequestListener;
import app.router.RouterTable;

/** The states of the request handlers that the app's table (RouterTable) registers under RequestListener, by class. */
public class RequestStateTable {
    public static final Map<Class<?>, RequestState> requestStates = new HashMap<>();
    private static boolean loaded;

    public static synchronized void init() {
        if (loaded) return;
        loaded = true;
        List<RouterTable.Entry> entries = RouterTable.services.get(RequestListener.class.getName());
        for (RouterTable.Entry entry : entries == null ? Collections.<RouterTable.Entry>emptyList() : entries) {
            try {
                Class<?> type = Class.forName(entry.getName());
                requestStates.put(type, new RequestState(type.getSimpleName()));
            } catch (ClassNotFoundException ignored) {
                // a handler not in this build
            }
        }
    }
}
