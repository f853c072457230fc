// Stand-in for the ad SDK's model FeedPageInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.ad.feed.monitor;

public class FeedPageInfo implements com.kwad.sdk.core.JsonModel {
    public String abParams;
    public int adNum;
    public int callbackType;
    public long convertDuration;
    public int expectedRenderType;
    public String extMsg;
    public long loadDataDuration;
    public int loadStatus;
    public long loadType;
    public java.util.List<com.kwad.components.ad.feed.monitor.FeedPageInfo.FeedMaterialInfo> materialInfoList;
    public int materialType;
    public String materialUrl;
    public long renderDuration;
    public int renderType;
    public long resourceLoadDuration;
    public int status;
    public int type;

    public static class FeedMaterialInfo implements com.kwad.sdk.core.JsonModel {
        public long creativeId;
        public int materialType;
        public String materialUrl;
    }
}
