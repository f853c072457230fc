// Stand-in for the ad SDK's model LiveStatusHandler (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.jshandler;

public class LiveStatusHandler implements com.kwad.sdk.core.JsonModel {

    public static class LiveStatusInfo implements com.kwad.sdk.core.JsonModel {
        public String displayLikeUserCount;
        public String displayWatchingUserCount;
        public int likeUserCount;
        public long liveDuration;
        public int showLiveStatus;
        public int showLiveStyle;
        public int status;
        public long totalWatchingDuration;
        public int watchingUserCount;
    }
}
