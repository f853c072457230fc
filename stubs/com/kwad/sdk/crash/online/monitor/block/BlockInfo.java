// Stand-in for the ad SDK's model BlockInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.crash.online.monitor.block;

public class BlockInfo implements com.kwad.sdk.core.JsonModel {
    public String blockName;
    public String errorMsg;
    public boolean isFinished;
    public boolean isReported;
}
