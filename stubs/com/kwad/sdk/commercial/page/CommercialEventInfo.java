// Stand-in for the ad SDK's model CommercialEventInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.commercial.page;

public class CommercialEventInfo implements com.kwad.sdk.core.JsonModel {
    public int duration;
    public int pageId;
    public String pageName;
    public String pageParam;
    public String pageType;
    public int status;
    public String url;
}
