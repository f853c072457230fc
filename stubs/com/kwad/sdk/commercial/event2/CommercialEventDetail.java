// Stand-in for the ad SDK's model CommercialEventDetail (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class. The scene reporter sets
// it through the setters.
package com.kwad.sdk.commercial.event2;

public class CommercialEventDetail implements com.kwad.sdk.core.JsonModel {
    public String name;
    public String value;
    public String detail;
    public String extra;
    public int errorCode;
    public long posId;
    public long llsid;

    public static CommercialEventDetail create() {
        return new CommercialEventDetail();
    }

    public CommercialEventDetail setDetail(String value) {
        this.detail = value;
        return this;
    }

    public CommercialEventDetail setExtra(String value) {
        this.extra = value;
        return this;
    }

    public CommercialEventDetail setErrorCode(int value) {
        this.errorCode = value;
        return this;
    }

    public CommercialEventDetail setPosId(long value) {
        this.posId = value;
        return this;
    }

    public CommercialEventDetail setLlsid(long value) {
        this.llsid = value;
        return this;
    }
}
