// Stand-in for the ad SDK's model StatusJsHandler (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class. A listener hears each status a
// playable reports.
package com.kwad.components.core.webview.jshandler;

public class StatusJsHandler implements com.kwad.sdk.core.JsonModel {

    public interface StatusListener {
        void onStatusChanged(StatusResultModel statusResultModel);
    }

    public static class StatusResultModel implements com.kwad.sdk.core.JsonModel {
        public String errorMsg;
        public int status;
    }
}
