// Stand-in for the ad SDK's model ProbeConfig (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.startup;

public class ProbeConfig implements com.kwad.sdk.core.JsonModel {
    public String checkClassName;
    public String className;
    public int enabled;
    public String factoryMethod;
    public String sdkNameMethod;
    public String versionMethod;
}
