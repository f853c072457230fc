// Stand-in for the ad SDK's model AdStyleHandler (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.jshandler;

public class AdStyleHandler implements com.kwad.sdk.core.JsonModel {

    public static class AdStyleInfo2 implements com.kwad.sdk.core.JsonModel {
        public int adStyle;
        public long creativeId;
    }
}
