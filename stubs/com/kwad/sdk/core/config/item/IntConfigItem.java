// Stand-in for the ad SDK's int config item (outside code): a config key and the value it has until the server's
// config sets one.
package com.kwad.sdk.core.config.item;

public class IntConfigItem {
    public final String key;
    public int value;

    public IntConfigItem(String key, int defaultValue) {
        this.key = key;
        this.value = defaultValue;
    }
}
