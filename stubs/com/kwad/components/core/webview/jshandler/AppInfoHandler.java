// Stand-in for the ad SDK's model AppInfoHandler (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.jshandler;

public class AppInfoHandler implements com.kwad.sdk.core.JsonModel {

    public static class AppInfo implements com.kwad.sdk.core.JsonModel {
        public String appId;
        public String appName;
        public String deepLink;
        public String downloadUrl;
        public int fileSize;
        public String icon;
        public boolean installable;
        public String label;
        public String md5;
        public boolean offline;
        public String pkgName;
        public boolean silent;
        public int type;
        public String url;
        public String version;
        public int versionCode;
    }
}
