// Stand-in for the ad SDK's model AppInfoJsHandler (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.jshandler;

public class AppInfoJsHandler implements com.kwad.sdk.core.JsonModel {

    public static class AppInfoJsParams implements com.kwad.sdk.core.JsonModel {
        public String appId;
        public String appName;
        public String appVersion;
        public String deviceBrand;
        public String deviceGid;
        public String globalId;
        public String language;
        public String locale;
        public String model;
        public int osApi;
        public int osType;
        public String osVersion;
        public int screenHeight;
        public int screenWidth;
        public String sdkApiVersion;
        public int sdkApiVersionCode;
        public int sdkType;
        public String sdkVersion;
        public int sdkVersionCode;
        public int statusBarHeight;
        public int titleBarHeight;
    }
}
