package analytics.startup;

import org.json.JSONArray;

/** Where the events are also handed, once one is plugged in (none by default). */
public final class ProviderLoader {
    public static volatile Provider provider;

    private ProviderLoader() {
    }

    public interface Provider {
        boolean isReady();

        void report(String eventType, JSONArray events);
    }
}
