// Stand-in for the ad SDK's model CommercialInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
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
}
