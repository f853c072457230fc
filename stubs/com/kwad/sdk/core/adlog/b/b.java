// Stand-in for the ad SDK's model b (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.adlog.b;

public class b implements com.kwad.sdk.core.b_2 {
    public int apS;
    public String apT;
    public int apm;
    public int aqc;
    public int aqd;
    public long aqe;
    public int retryCount;
    public int status;
}
