// Stand-in for the ad SDK's model AdExtraInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.theme;

public class AdExtraInfo implements com.kwad.sdk.core.JsonModel {
    public java.util.List<com.kwad.sdk.theme.AdExtraInfo.ExtraItem> items;
    public java.util.List<String> tags;

    public static class ExtraItem implements com.kwad.sdk.core.JsonModel {
        public String key;
        public String value;
    }
}
