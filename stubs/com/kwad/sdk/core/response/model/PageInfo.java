// Stand-in for the ad SDK's model PageInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.response.model;

public class PageInfo implements com.kwad.sdk.core.JsonModel {
    public int pageType;
}
