// Stand-in for the ad SDK's model PlayableExtraDataJsHandler (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.jshandler;

public class PlayableExtraDataJsHandler implements com.kwad.sdk.core.JsonModel {

    public static class PlayableJsParams implements com.kwad.sdk.core.JsonModel {
        public String playableExtraData;
    }
}
