// Stand-in for the ad SDK's model ThirdPartyInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.request.model;

public class ThirdPartyInfo implements com.kwad.sdk.core.JsonModel {
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
    public String thirdUserId;
    public String thirdUserTag;
}
