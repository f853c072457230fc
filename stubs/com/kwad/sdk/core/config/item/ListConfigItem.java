// Stand-in for the ad SDK's list config item (outside code): a config key and the value it has until the
// server's config sets one.
package com.kwad.sdk.core.config.item;

public class ListConfigItem {
    public final String key;
    public java.util.List<String> value;

    public ListConfigItem(String key, java.util.List<String> defaultValue) {
        this.key = key;
        this.value = defaultValue;
    }
}
