// Stand-in for the ad SDK's model PairConfigItem (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.config.item;

public class PairConfigItem implements com.kwad.sdk.core.JsonModel {

    public static class ItemConfig implements com.kwad.sdk.core.JsonModel {
        public int primaryValue;
        public int secondaryValue;
    }
}
