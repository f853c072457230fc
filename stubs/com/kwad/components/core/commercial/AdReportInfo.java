// Stand-in for the ad SDK's model AdReportInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.commercial;

public class AdReportInfo implements com.kwad.sdk.core.JsonModel {
    public long longValue1;
    public long longValue2;
    public long longValue3;
    public String stringValue1;
    public String stringValue2;
}
