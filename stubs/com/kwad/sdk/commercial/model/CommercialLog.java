// Stand-in for the ad SDK's model CommercialLog (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.commercial.model;

public class CommercialLog implements com.kwad.sdk.core.JsonModel {
    public int code;
    public String detail;
    public String message;
    public int status;
    public int type;
}
