// Stand-in for the ad SDK's model CommercialEventInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class. The page reporter fills it through
// the setters; the page id it is handed as text is the number the model holds.
package com.kwad.sdk.commercial.page;

public class CommercialEventInfo extends com.kwad.sdk.commercial.info.CommercialInfo {
    public int duration;
    public int pageId;
    public String pageName;
    public String pageParam;
    public String pageType;
    public int status;
    public String url;
    public int startPosition;
    public int endPosition;

    public static CommercialEventInfo create() {
        return new CommercialEventInfo();
    }

    public CommercialEventInfo setEventType(int eventType) {
        this.eventType = eventType;
        return this;
    }

    public CommercialEventInfo setPageId(String pageId) {
        this.pageId = Integer.parseInt(pageId);
        return this;
    }

    public CommercialEventInfo setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public CommercialEventInfo setStartPosition(int startPosition) {
        this.startPosition = startPosition;
        return this;
    }

    public CommercialEventInfo setEndPosition(int endPosition) {
        this.endPosition = endPosition;
        return this;
    }
}
