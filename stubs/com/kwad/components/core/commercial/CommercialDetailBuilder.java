// Stand-in for the ad SDK's model CommercialDetailBuilder (outside code): holds the fields its in-tree converters read and write;
// the commercial event reporter sets it through the setters.
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.commercial;

public class CommercialDetailBuilder implements com.kwad.sdk.core.JsonModel {
    public long duration;
    public long endTime;
    public String reportId;
    public String reportKey;
    public long startTime;
    public String eventKey;
    public long time;
    public long status;
    public String message;
    public int errorCode;
    public String errorMsg;

    public CommercialDetailBuilder setEventKey(String value) {
        this.eventKey = value;
        return this;
    }

    public CommercialDetailBuilder setTime(long value) {
        this.time = value;
        return this;
    }

    public CommercialDetailBuilder setDuration(long value) {
        this.duration = value;
        return this;
    }

    public CommercialDetailBuilder setStatus(long value) {
        this.status = value;
        return this;
    }

    public CommercialDetailBuilder setMessage(String value) {
        this.message = value;
        return this;
    }

    public CommercialDetailBuilder setErrorCode(int value) {
        this.errorCode = value;
        return this;
    }

    public CommercialDetailBuilder setErrorMsg(String value) {
        this.errorMsg = value;
        return this;
    }
}
