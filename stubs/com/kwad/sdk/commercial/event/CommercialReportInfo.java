// Stand-in for the ad SDK's model CommercialReportInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class. The ad event reporter sets it
// as a CommercialInfo of an ad.
package com.kwad.sdk.commercial.event;

public class CommercialReportInfo extends com.kwad.sdk.commercial.info.CommercialInfo {
    public String downloadId;
    public long downloadTime;
    public long endTime;
    public String extra;
    public String logId;
    public String pageUrl;
    public int retryCount;
    public int status;
    public long timestamp;
    public String url;
    public int formUser;
    public int installSource;
    public long duration;

    public static CommercialReportInfo create() {
        return new CommercialReportInfo();
    }

    public CommercialReportInfo setEventType(int eventType) {
        this.eventType = eventType;
        return this;
    }

    public CommercialReportInfo attachTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        setAdTemplate(adTemplate);
        return this;
    }

    public CommercialReportInfo setFormUser(int formUser) {
        this.formUser = formUser;
        return this;
    }

    public CommercialReportInfo setInstallSource(int installSource) {
        this.installSource = installSource;
        return this;
    }

    public CommercialReportInfo setDuration(long duration) {
        this.duration = duration;
        return this;
    }
}
