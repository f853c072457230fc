// Stand-in for the ad SDK's model KeyValueHandler (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.jshandler;

public class KeyValueHandler implements com.kwad.sdk.core.JsonModel {

    public static class KeyValue implements com.kwad.sdk.core.JsonModel {
        public String key;
        public String value;
    }
}
