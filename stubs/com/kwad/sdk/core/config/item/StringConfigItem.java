// Stand-in for the ad SDK's string config item (outside code): a config key and the value it has until the
// server's config sets one.
package com.kwad.sdk.core.config.item;

public class StringConfigItem {
    public final String key;
    public String value;

    public StringConfigItem(String key, String defaultValue) {
        this.key = key;
        this.value = defaultValue;
    }
}
