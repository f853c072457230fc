package analytics.startup;

import java.util.ArrayList;
import java.util.LinkedList;

/** What is tracked before the event manager exists: events, and events handed over from other processes as JSON. */
public final class TabBinding {
    public static final LinkedList<BaseEvent> queue = new LinkedList<>();
    public static final ArrayList<String> jsonQueue = new ArrayList<>();

    private TabBinding() {
    }
}
