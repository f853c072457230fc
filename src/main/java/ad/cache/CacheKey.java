/*
 * Identifies a cached ad by type, id and key, and carries optional value, index, extra text, an
 * extras map and a version that starts at 1. Two keys are equal when their type, id and key all
 * match; the other fields take no part in equals.
 */
package ad.cache;

import java.util.Map;

public class CacheKey {
    public int type;
    public String key;
    public String value;
    public int id;
    public int index;
    public String extra;
    public Map<String, Object> extras;
    public int version = 1;

    /**
     * Stores the argument in value; key, type and id keep their default values.
     */
    public CacheKey(String key) {
        this.value = key;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey that = (CacheKey) obj;
        if (type != that.type) {
            return false;
        }
        if (id != that.id) {
            return false;
        }
        if (!key.equals(that.key)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds key, type and id in as result*31 plus each hash, with null counting as 0. For
        // example, key null, type 2 and id 3 give 31, then 963, then 29856, and the hash of extra
        // is added when it is set.
        int result = 1;
        Object[] objects = new Object[]{key, type, id};
        for (int i = 0; i < objects.length; i++) {
            Object object = objects[i];

            result *= 31;
            if (object == null) {
                result += 0;
            } else {
                result += object.hashCode();
            }
        }

        if (extra != null) {
            result += extra.hashCode();
        }
        return result;
    }
}
