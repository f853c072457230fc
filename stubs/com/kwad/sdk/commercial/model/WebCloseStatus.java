// Stand-in for the ad SDK's model WebCloseStatus (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.commercial.model;

public class WebCloseStatus implements com.kwad.sdk.core.b_2 {
    public int closeType;
    public boolean interactSuccess;
}
