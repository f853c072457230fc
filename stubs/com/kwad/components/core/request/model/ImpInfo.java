// Stand-in for the ad SDK's model ImpInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.request.model;

public class ImpInfo implements com.kwad.sdk.core.JsonModel {
    public int action;
    public int adNum;
    public int adStyle;
    public String backUrl;
    public String comment;
    public long cpmBidFloor;
    public long entryScene;
    public String extraData;
    public int height;
    public long pageScene;
    public long posId;
    public String promoteId;
    public int screenOrientation;
    public String sdkExtraData;
    public long subPageScene;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int width;

    public ImpInfo() {
    }

    // The request for a scene: its position, count, style and size.
    public ImpInfo(com.kwad.sdk.internal.api.SceneImpl scene) {
        posId = scene.posId;
        adNum = scene.adNum;
        adStyle = scene.adStyle;
        width = scene.width;
        height = scene.height;
    }
}
