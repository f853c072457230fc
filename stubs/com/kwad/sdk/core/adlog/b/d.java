// Stand-in for the ad SDK's model d (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.adlog.b;

public class d implements com.kwad.sdk.core.b_2 {
    public String apg;
    public int apm;
    public int aqf;
    public int retryCount;
    public int status;
}
