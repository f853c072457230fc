// Stand-in for the ad SDK's model ReportLog (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.report;

public class ReportLog implements com.kwad.sdk.core.JsonModel {
    public long creativeId;
    public long llsid;
    public int score;
    public int scoreType;
    public String source;
}
