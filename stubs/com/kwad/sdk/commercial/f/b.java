// Stand-in for the ad SDK's model b (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.commercial.f;

public class b implements com.kwad.sdk.core.b_2 {
    public String aoD;
    public String aoK;
    public int status;
    public String url;
}
