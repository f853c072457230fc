/*
 * Declares a typed key-value store. Getters take a key and a fallback, setters write one value per
 * key, remove and clear delete entries, and section returns another store with the same interface
 * for a name. Implementers supply every method except the three one-argument getters.
 */
package app.storage;

import android.os.Parcelable;

public interface KvStore2 {
    boolean getBoolean(String key, boolean defaultValue);
    byte[] getBytes(String key);
    double getDouble(String key, double defaultValue);
    float getFloat(String key, float defaultValue);
    int getInt(String key, int defaultValue);
    long getLong(String key, long defaultValue);
    /** The Kotlin callers' forms without a default: 0, 0 and "" as {@link KvStoreDefaultsKt} gives them. */
    default int getInt(String key) {
        // A missing int reads as 0, for example.
        return getInt(key, 0);
    }
    default long getLong(String key) {
        return getLong(key, 0);
    }
    default String getString(String key) {
        return getString(key, "");
    }
    <T extends Parcelable> T getParcelable(String key, Class<T> clazz);
    String getString(String key, String defaultValue);
    void putBoolean(String key, boolean value);
    void putBytes(String key, byte[] value);
    void putDouble(String key, double value);
    void putFloat(String key, float value);
    void putInt(String key, int value);
    void putLong(String key, long value);
    void putParcelable(String key, Parcelable value);
    void putString(String key, String value);
    void remove(String key);
    /**
     * Returns a store for the named section; how its keys relate to this store's keys depends on
     * the implementation.
     */
    KvStore2 section(String name);
    void clear();

    /**
     * Kotlin default-argument bridges: the caller's mask says which arguments were left out.
     */
    final class KvStoreDefaultsKt {
        public static /* synthetic */ long getLong$default(KvStore2 store, String key, long defaultValue, int mask, Object unused) {
            // Bit 2 marks defaultValue as omitted, so the passed value is replaced; mask 2 with
            // defaultValue 7 reads with 0, while mask 0 keeps 7.
            if ((mask & 2) != 0) {
                defaultValue = 0;
            }
            return store.getLong(key, defaultValue);
        }

        public static /* synthetic */ String getString$default(KvStore2 store, String key, String defaultValue, int mask, Object unused) {
            if ((mask & 2) != 0) {
                defaultValue = "";
            }
            return store.getString(key, defaultValue);
        }

        public static /* synthetic */ int getInt$default(KvStore2 store, String key, int defaultValue, int mask, Object unused) {
            if ((mask & 2) != 0) {
                defaultValue = 0;
            }
            return store.getInt(key, defaultValue);
        }
    }
}
