// Stand-in for the ad SDK's model CommercialReportInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.commercial.event;

public class CommercialReportInfo implements com.kwad.sdk.core.JsonModel {
    public String downloadId;
    public long downloadTime;
    public long endTime;
    public int errorCode;
    public String extra;
    public String logId;
    public String pageUrl;
    public int retryCount;
    public int status;
    public long timestamp;
    public String url;
}
