// Stand-in for the ad SDK's model RequestParams (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.request.model;

public class RequestParams implements com.kwad.sdk.core.JsonModel {
    public int sceneFlag;
    public String sceneHost;
    public int sceneType;
    public String sceneUrl;
}
