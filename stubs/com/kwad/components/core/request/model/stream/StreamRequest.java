// Stand-in for the ad SDK's model StreamRequest (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.request.model.stream;

public class StreamRequest implements com.kwad.sdk.core.JsonModel {
    public int streamLevel;
    public int streamMode;
    public int streamSource;
    public int streamType;
}
