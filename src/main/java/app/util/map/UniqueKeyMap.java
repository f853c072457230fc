/*
 * A sorted TreeMap whose put throws when the key exists, formatting messageFormat with that key.
 */
package app.util.map;

import java.util.TreeMap;

public class UniqueKeyMap<K, V> extends TreeMap<K, V> {
    public String messageFormat;

    public UniqueKeyMap(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    // Rejects duplicate keys instead of replacing the existing value
    @Override
    public V put(K key, V value) {
        // The check runs before super.put, so the stored value is never replaced.
        if (containsKey(key)) {
            throw new RuntimeException(String.format(messageFormat
                    , key));
        }
        return super.put(key, value);
    }
}
