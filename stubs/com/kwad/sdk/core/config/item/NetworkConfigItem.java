// Stand-in for the ad SDK's model NetworkConfigItem (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.config.item;

public class NetworkConfigItem implements com.kwad.sdk.core.JsonModel {

    public static class Entry implements com.kwad.sdk.core.JsonModel {
        public String key;
        public String value;
    }
}
