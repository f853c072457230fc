// Stand-in for the ad SDK's model AppStatusHandler (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.jshandler;

public class AppStatusHandler implements com.kwad.sdk.core.JsonModel {

    public static class AppInfo implements com.kwad.sdk.core.JsonModel {
        public String appIdentifier;
        public String appName;
        public String description;
        public String icon;
        public String md5;
        public String packageName;
        public String pkgName;
        public long size;
        public String url;
        public String version;
        public int versionCode;
    }

    public static class NativeViewState implements com.kwad.sdk.core.JsonModel {
        public double ratio;
        public int status;
    }

    public static class ProgressStatus implements com.kwad.sdk.core.JsonModel {
        public int progress;
        public int status;
    }
}
