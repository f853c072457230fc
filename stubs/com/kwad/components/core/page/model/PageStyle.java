// Stand-in for the ad SDK's model PageStyle (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.page.model;

public class PageStyle implements com.kwad.sdk.core.JsonModel {
    public int adStyle;
    public int pageType;
}
