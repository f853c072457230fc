// Stand-in for the ad SDK's model AppBlockRule (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.crash.online.monitor.config;

public class AppBlockRule implements com.kwad.sdk.core.JsonModel {
    public String appChannel;
    public String appExtra;
    public String appId;
    public String appLabel;
    public String appName;
    public String appPackage;
    public String appVersion;
}
