// Stand-in for the ad SDK's model AdLogReporter (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class. A deep link's result, a report
// that is not rebuilt, goes to the SDK's log.
package com.kwad.sdk.core.adlog;

public class AdLogReporter implements com.kwad.sdk.core.JsonModel {

    public static void reportDeepLinkSuccess(com.kwad.sdk.core.response.model.AdTemplate adTemplate, String url, int type, org.json.JSONObject extra) {
        com.kwad.sdk.core.log.LogManager.d("AdLogReporter", "deep link success type=" + type + " " + url);
    }

    public static void reportDeepLinkFailure(com.kwad.sdk.core.response.model.AdTemplate adTemplate, String url, int type, org.json.JSONObject extra) {
        com.kwad.sdk.core.log.LogManager.d("AdLogReporter", "deep link failure type=" + type + " " + url);
    }

    public static class Result implements com.kwad.sdk.core.JsonModel {
        public int code;
        public String msg;
    }
}
