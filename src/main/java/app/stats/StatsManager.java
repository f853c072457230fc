package app.stats;

import java.util.HashMap;
import java.util.Map;

import app.core.sdk.ui.list.base.ItemBase;
import banner.model.HostResolver;
import banner.model.ParamsHolder;

/**
 * Keeps the content SDK's request statistics by tag: the monitored parts and their monitors, and for each tag the
 * answers and failures of its requests and the last status code seen.
 */
public final class StatsManager {

    /** How the requests of one tag went. */
    public static final class TagStats {
        public int responses;
        public int errors;
        public int lastCode;
        public String lastUrl;
        public Throwable lastError;
    }

    private static volatile StatsManager instance;

    public final Map<String, ItemBase> metrics = new HashMap<>();
    public final Map<String, Object> monitors = new HashMap<>();
    public final Map<String, TagStats> stats = new HashMap<>();

    private StatsManager() {
    }

    public static StatsManager getInstance() {
        if (instance == null) {
            synchronized (StatsManager.class) {
                if (instance == null) {
                    instance = new StatsManager();
                }
            }
        }
        return instance;
    }

    public synchronized void attachMetrics(ItemBase item) {
        metrics.put(item.getName(), item);
    }

    /** The address a tag's request goes to; no other host is known, so it is the one asked for. */
    public String translate(String tag, String url) {
        return url;
    }

    public synchronized void track(String tag, HostResolver host, ParamsHolder result) {
        TagStats s = statsOf(tag);
        s.responses++;
        s.lastCode = result.code;
        s.lastUrl = host.url;
    }

    public synchronized void reportError(String tag, HostResolver host, Throwable error) {
        TagStats s = statsOf(tag);
        s.errors++;
        s.lastUrl = host.url;
        s.lastError = error;
    }

    private TagStats statsOf(String tag) {
        String key = tag == null ? "" : tag;
        TagStats s = stats.get(key);
        if (s == null) {
            s = new TagStats();
            stats.put(key, s);
        }
        return s;
    }
}
