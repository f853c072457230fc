// Stand-in for the ad SDK's model ReportEvent (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class. The player factory makes one
// for an action and sets the player choice on it.
package com.kwad.sdk.core.report;

public class ReportEvent implements com.kwad.sdk.core.JsonModel {
    public int playerParam;

    public ReportEvent() {
    }

    public ReportEvent(long actionType) {
        this.actionType = actionType;
    }

    // An action on an ad: the ad's ids are filled from its template (fillAdInfo); the payload is the caller's text.
    public ReportEvent(long actionType, com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        this(actionType);
        this.adTemplate = adTemplate;
    }

    public ReportEvent(long actionType, com.kwad.sdk.core.response.model.AdTemplate adTemplate, String payload) {
        this(actionType, adTemplate);
        this.payload = payload;
    }

    public void fillAdInfo() {
        if (adTemplate != null) {
            posId = adTemplate.posId;
            llsid = adTemplate.llsid;
            creativeId = com.kwad.sdk.core.response.helper.AdTemplateUtils.getCreativeId(adTemplate);
        }
    }

    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public String payload;
    public long adDuration;
    public com.kwad.sdk.internal.api.SceneImpl adScene;
    public String adUrl;
    public long blockTime;
    public int blockType;
    public long clickDuration;
    public int clickType;
    public String customKey;
    public String customValue;
    public org.json.JSONArray eventArray;
    public org.json.JSONObject extraJson;
    public int pageCount;
    public int pageIndex;
    public int playCount;
    public org.json.JSONArray primaryInfos;
    public org.json.JSONArray secondaryInfos;
    public int proxyMode;
    public int proxyResult;
    public String proxyDetail;
    public String proxyExtra;
    public boolean result;
    public String sceneMsg;
    public int sdkVersionCode;
    public int state;
    public String stateMsg;
    public int status;

    public int abTestId;
    public long actionType;
    public int appState;
    public String appVersion;
    public int bandwidth;
    public long blockDuration;
    public org.json.JSONArray bodyList;
    public long bufferTime;
    public long cacheTime;
    public long clickTime;
    public org.json.JSONObject clientInfo;
    public String containerName;
    public int contentSourceType;
    public int contentType;
    public String cookieStr;
    public long creativeId;
    public long dataSize;
    public String detailUrl;
    public org.json.JSONObject deviceInfo;
    public long downloadDuration;
    public long duration;
    public long endTime;
    public String entryPageSource;
    public int errorCode;
    public String errorMsg;
    public int errorType;
    public String ext;
    public String ext1;
    public String ext2;
    public com.kwad.sdk.core.report.ReportEvent.Extra extra;
    public org.json.JSONObject extraInfo;
    public org.json.JSONArray extraList;
    public long fetchCount;
    public long firstFrameTime;
    public org.json.JSONArray headerList;
    public String hostName;
    public int httpStatus;
    public long interactionTime;
    public String ipAddress;
    public boolean isForeground;
    public org.json.JSONArray itemList;
    public long llsid;
    public long loadTime;
    public int loadingCount;
    public String logExtra;
    public int netType;
    public int networkType;
    public long pageId;
    public long pageLoadTime;
    public int pageStatus;
    public int pageType;
    public String pageUrl;
    public long payloadSize;
    public long photoId;
    public long playDuration;
    public long playEndTime;
    public long playStartTime;
    public int playType;
    public long posId;
    public long position;
    public int realShowType;
    public com.kwad.sdk.core.scene.URLPackage referUrlPackage;
    public String refererUrl;
    public String reqId;
    public long reqTime;
    public long responseSize;
    public int retryCount;
    public String rootSessionId;
    public long sceneStartTime;
    public long sceneTime;
    public int sceneType;
    public int screenOrientation;
    public String sdkBuild;
    public String sdkTag;
    public int sdkType;
    public String sdkVersion;
    public String sessionId;
    public long sizeBytes;
    public int sourceFlag;
    public long stallTime;
    public long startTime;
    public int statusCode;
    public org.json.JSONArray tagIds;
    public org.json.JSONArray tagList;
    public long timestamp;
    public String topPageName;
    public String trace;
    public String traceParent;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public String userAgent;

    public static class Extra implements com.kwad.sdk.core.JsonModel {
    }
}
