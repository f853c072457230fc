// Stand-in for the ad SDK's web view config item (outside code): the key of the web view settings the server's
// config sets; none is set here.
package com.kwad.sdk.core.config.item;

public class WebViewConfigItem {
    public final String key;

    public WebViewConfigItem(String key) {
        this.key = key;
    }
}
