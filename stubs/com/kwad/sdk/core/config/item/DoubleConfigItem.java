// Stand-in for the ad SDK's double config item (outside code): a config key and the value it has until the
// server's config sets one.
package com.kwad.sdk.core.config.item;

public class DoubleConfigItem {
    public final String key;
    public double value;

    public DoubleConfigItem(String key, double defaultValue) {
        this.key = key;
        this.value = defaultValue;
    }
}
