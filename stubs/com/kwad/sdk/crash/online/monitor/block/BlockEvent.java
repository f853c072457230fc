// Stand-in for the ad SDK's model BlockEvent (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.crash.online.monitor.block;

public class BlockEvent implements com.kwad.sdk.core.JsonModel {
    public long blockDuration;
    public long blockLoopInterval;
    public long blockTimeThreshold;
    public long calcBlockOverhead;
    public String currentActivity;
    public String processName;
    public java.util.List<com.kwad.sdk.crash.online.monitor.block.BlockEvent.BlockEventInfo> stackTraceSample;

    public static class BlockEventInfo implements com.kwad.sdk.core.JsonModel {
        public long blockDuration;
        public boolean mainThread;
        public int repeatCount;
        public String stackTrace;
        public long timestamp;
    }
}
