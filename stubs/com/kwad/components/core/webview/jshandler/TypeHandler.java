// Stand-in for the ad SDK's model TypeHandler (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.jshandler;

public class TypeHandler implements com.kwad.sdk.core.JsonModel {

    public static class TypeData implements com.kwad.sdk.core.JsonModel {
        public int subType;
        public int type;
    }
}
