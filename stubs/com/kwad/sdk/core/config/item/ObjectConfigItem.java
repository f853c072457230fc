// Stand-in for the ad SDK's object config item (outside code): a config key and the value it has until the
// server's config sets one.
package com.kwad.sdk.core.config.item;

public class ObjectConfigItem {
    public final String key;
    public Object value;

    public ObjectConfigItem(String key, Object defaultValue) {
        this.key = key;
        this.value = defaultValue;
    }

    public ObjectConfigItem(String key, Object defaultValue, boolean flag) {
        this(key, defaultValue);
    }
}
