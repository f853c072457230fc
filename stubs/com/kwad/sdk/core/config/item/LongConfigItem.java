// Stand-in for the ad SDK's long config item (outside code): a config key and the value it has until the
// server's config sets one.
package com.kwad.sdk.core.config.item;

public class LongConfigItem {
    public final String key;
    public Long value;

    public LongConfigItem(String key, Long defaultValue) {
        this.key = key;
        this.value = defaultValue;
    }

    public LongConfigItem(String key) {
        this(key, 0L);
    }
}
