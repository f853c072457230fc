// Stand-in for the ad SDK's model ActivityInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.contentalliance.coupon.model;

public class ActivityInfo implements com.kwad.sdk.core.JsonModel {
    public int actTypeId;
    public int sceneTypeId;
}
