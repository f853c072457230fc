// Stand-in for the ad SDK's boolean config item (outside code): a config key and the value it has until the
// server's config sets one.
package com.kwad.sdk.core.config.item;

public class BooleanConfigItem {
    public final String key;
    public boolean value;

    public BooleanConfigItem(String key, boolean defaultValue) {
        this.key = key;
        this.value = defaultValue;
    }
}
