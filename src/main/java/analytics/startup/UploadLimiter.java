package analytics.startup;

/**
 * The event uploader's rate limit: per level, {window in ms, successes before the level eases, uploads per window};
 * a server error raises the level, successes ease it. One level is known: it never holds an upload back.
 */
public final class UploadLimiter {
    public static final long[][] limits = {{0L, 0L, Long.MAX_VALUE}};

    public final String keyPrefix;
    public final ConfigStore config;
    public long windowStart;
    public int count;
    public int level;
    public int successCount;
    public long levelChangedTime;

    public UploadLimiter(String keyPrefix, ConfigStore config) {
        this.keyPrefix = keyPrefix;
        this.config = config;
    }

    /** Keeps the level within the known levels. */
    public void refresh() {
        if (level >= limits.length) {
            level = limits.length - 1;
        }
    }
}
