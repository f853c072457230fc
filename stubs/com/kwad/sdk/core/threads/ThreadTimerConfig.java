// Stand-in for the ad SDK's model ThreadTimerConfig (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.threads;

public class ThreadTimerConfig implements com.kwad.sdk.core.JsonModel {
    public int enableStatus;
    public long interval;
    public int sampleRate;
}
