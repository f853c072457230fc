// Stand-in for the ad SDK's model CommercialEventInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class. The scene reporter sets
// it through the setters.
package com.kwad.sdk.commercial.event2;

public class CommercialEventInfo implements com.kwad.sdk.core.JsonModel {
    public String category;
    public String message;
    public String reason;
    public String value;
    public long llsid;
    public long creativeId;

    public static CommercialEventInfo create() {
        return new CommercialEventInfo();
    }

    public CommercialEventInfo setReason(String value) {
        this.reason = value;
        return this;
    }

    public CommercialEventInfo setValue(String value) {
        this.value = value;
        return this;
    }

    public CommercialEventInfo bindTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        llsid = adTemplate.llsid;
        creativeId = com.kwad.sdk.core.response.helper.AdTemplateUtils.getCreativeId(adTemplate);
        return this;
    }
}
