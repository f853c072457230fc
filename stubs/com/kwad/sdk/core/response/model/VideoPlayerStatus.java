// Stand-in for the ad SDK's model VideoPlayerStatus (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.response.model;

public class VideoPlayerStatus implements com.kwad.sdk.core.b_2 {
    public int mVideoPlayerBehavior;
    public int mVideoPlayerType;
}
