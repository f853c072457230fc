// Stand-in for the ad SDK's float config item (outside code): a config key and the value it has until the
// server's config sets one.
package com.kwad.sdk.core.config.item;

public class FloatConfigItem {
    public final String key;
    public float value;

    public FloatConfigItem(String key, float defaultValue) {
        this.key = key;
        this.value = defaultValue;
    }
}
