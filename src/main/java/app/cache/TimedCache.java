/*
 * Holds one value with the time it was written and treats it as stale once more than ttlMillis has
 * passed. A read clears a stale value: getValue still returns it that one time, while
 * getFreshValue returns null.
 */
package app.cache;

/**
 * 带过期机制的简单缓存容器。
 *
 * <p>值写入时会记录时间戳，读取时自动判断是否过期。
 * 过期后值自动清空。ttl 为 0 表示永不过期。</p>
 *
 * <p>线程安全性：不提供任何同步保护。</p>
 *
 * @param <T> 缓存的值类型
 */
public class TimedCache<T> {

    private T value;
    private long timestamp;
    private long ttlMillis;

    public TimedCache(long ttlMillis) {
        // A zero or negative ttl is stored as 0, which isExpired reads as never expiring.
        this.ttlMillis = ttlMillis <= 0 ? 0 : ttlMillis;
    }

    /**
     * 获取缓存值。过期时自动清空并返回已过期的旧值。
     */
    public final T getValue() {
        if (isExpired()) {
            T expired = value;
            value = null;
            return expired;
        }
        return value;
    }

    /**
     * 设置缓存值，自动更新时间戳。
     */
    public final void setValue(T value) {
        this.value = value;
        timestamp = System.currentTimeMillis();
    }

    /**
     * 获取未过期的缓存值。过期时清空并返回 null。
     */
    public final T getFreshValue() {
        if (isExpired()) {
            value = null;
            return null;
        }
        return value;
    }

    /**
     * 判断缓存是否已过期。ttl 为 0 表示永不过期。
     */
    public boolean isExpired() {
        if (ttlMillis == 0) return false;
        // With ttl 1000 set at 5000, a read at 6000 is fresh and one at 6001 is stale. Because of
        // abs, a clock moved back by more than the ttl also counts as expired.
        return Math.abs(System.currentTimeMillis() - timestamp) > ttlMillis;
    }
}
