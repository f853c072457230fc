// Stand-in for the ad SDK's model SceneListModel (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.g.apkinfo;

public class SceneListModel implements com.kwad.sdk.core.JsonModel {
    public java.util.List<com.kwad.sdk.g.apkinfo.ApkInfo> apkInfos;
    public String sceneId;
}
