// Stand-in for the ad SDK's model LoadTypeHandler (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.jshandler;

public class LoadTypeHandler implements com.kwad.sdk.core.JsonModel {

    public static class LoadTypeInfo implements com.kwad.sdk.core.JsonModel {
        public int loadType;
    }
}
