// Stand-in for the ad SDK's model TKAdLiveShopItemInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.response.model;

public class TKAdLiveShopItemInfo implements com.kwad.sdk.core.JsonModel {
    public String imageUrl;
    public String itemId;
    public String price;
    public String title;
}
