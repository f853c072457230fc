/*
 * Keeps at most maxSize entries in insertion order; putting a key moves it to the newest position,
 * and a full map first drops its oldest entry.
 */
package app.cache.util;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class SizeLimitedMap<K, V> {
    public LinkedHashMap<K, V> map;
    public int maxSize;

    public SizeLimitedMap(int maxSize) {
        this.map = new LinkedHashMap(maxSize);
        this.maxSize = maxSize;
    }

    // 实现 put 操作
    public void put(K key, V value) {
        map.remove(key);
        if(maxSize == map.size()){
            Iterator<K> iterator = map.keySet().iterator();
            K oldKey = iterator.next();
            map.remove(oldKey);
        }
        map.put(key, value);
    }
}
