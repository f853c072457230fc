// Stand-in for the ad SDK's model CommercialInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class. The reporters fill it from an ad
// and set its error through the setters.
package com.kwad.sdk.commercial.info;

public class CommercialInfo implements com.kwad.sdk.core.JsonModel {
    public long creativeId;
    public int errorCode;
    public String errorMsg;
    public int eventType;
    public long llsid;
    public long posId;
    public String templateId;
    public String templateVersion;
    public int tkPublishType;

    public void setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        creativeId = com.kwad.sdk.core.response.helper.AdTemplateUtils.getCreativeId(adTemplate);
        llsid = adTemplate.llsid;
        posId = adTemplate.posId;
    }

    public CommercialInfo setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public CommercialInfo setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }
}
