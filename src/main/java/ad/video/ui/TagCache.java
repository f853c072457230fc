/*
 * A process-wide singleton that holds lists of tags by string key in a concurrent map.
 */
package ad.video.ui;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TagCache {

    public static volatile TagCache instance;
    public final Map<String, List<String>> tagMap = new ConcurrentHashMap<>();

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock ensure
     * that only one instance is created when threads race.
     */
    public static TagCache getInstance() {
        if (instance == null) {
            synchronized (TagCache.class) {
                if (instance == null) {
                    instance = new TagCache();
                }
            }
        }
        return instance;
    }
}
