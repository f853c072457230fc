// Stand-in for the ad SDK's model AdReportInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class. The commercial reporter sets
// it through the setters.
package com.kwad.components.core.commercial;

public class AdReportInfo implements com.kwad.sdk.core.JsonModel {
    public long longValue1;
    public long longValue2;
    public long longValue3;
    public String stringValue1;
    public String stringValue2;
    public String eventKey;
    public long time;
    public long status;
    public int count;
    public String message;
    public int errorCode;
    public String errorMsg;

    public AdReportInfo setEventKey(String value) {
        this.eventKey = value;
        return this;
    }

    public AdReportInfo setTime(long value) {
        this.time = value;
        return this;
    }

    public AdReportInfo setStatus(long value) {
        this.status = value;
        return this;
    }

    public AdReportInfo setCount(int value) {
        this.count = value;
        return this;
    }

    public AdReportInfo setMessage(String value) {
        this.message = value;
        return this;
    }

    public AdReportInfo setErrorCode(int value) {
        this.errorCode = value;
        return this;
    }

    public AdReportInfo setErrorMsg(String value) {
        this.errorMsg = value;
        return this;
    }
}
