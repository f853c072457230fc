package app.lifecycle.group;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.router.core.state.RequestStateTable;

/** The registered request handlers: their classes, one instance of each, and their order by state. */
public class HandlerRegistry {
    public static final Set<Class<?>> handlerClasses;
    private static final Map<Class<?>, RequestListener> handlers = new HashMap<>();

    static {
        RequestStateTable.init();
        handlerClasses = RequestStateTable.requestStates.keySet();
    }

    public static synchronized RequestListener getHandler(Class<?> type) {
        RequestListener handler = handlers.get(type);
        if (handler == null) {
            try {
                handler = (RequestListener) type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            handlers.put(type, handler);
        }
        return handler;
    }

    /** Orders handlers as their states are ordered (RequestEntry.PriorityComparator). */
    public static class HandlerComparator implements Comparator<Object> {
        private final RequestEntry.PriorityComparator byState;

        public HandlerComparator(RequestEntryCallback callback) {
            byState = new RequestEntry.PriorityComparator(callback);
        }

        @Override
        public int compare(Object o1, Object o2) {
            return byState.compare(RequestStateTable.requestStates.get(o1.getClass()),
                    RequestStateTable.requestStates.get(o2.getClass()));
        }
    }
}
