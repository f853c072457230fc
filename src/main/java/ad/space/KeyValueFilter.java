/*
 * Collects key-value pairs and accepts or rejects a metadata map.
 */
package ad.space;

import java.util.Map;

public interface KeyValueFilter {
    void putValue(String key, Object value);
    boolean filter(Map<String, Object> metadata);
}
