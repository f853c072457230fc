// Stand-in for the ad SDK's model AnrReason (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.crash.model.message;

public class AnrReason implements com.kwad.sdk.core.JsonModel {
    public String mLongMsg;
    public String mShortMsg;
    public String mTag;
}
