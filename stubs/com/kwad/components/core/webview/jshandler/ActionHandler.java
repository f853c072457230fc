// Stand-in for the ad SDK's model ActionHandler (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.jshandler;

public class ActionHandler implements com.kwad.sdk.core.JsonModel {

    public static class ActionResult implements com.kwad.sdk.core.JsonModel {
        public int id;
        public int status;
    }
}
