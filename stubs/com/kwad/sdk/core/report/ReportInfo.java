// Stand-in for the ad SDK's model ReportInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.report;

public class ReportInfo implements com.kwad.sdk.core.JsonModel {
    public String reportData;
}
