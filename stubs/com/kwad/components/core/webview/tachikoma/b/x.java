// Stand-in for the ad SDK's model x (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.tachikoma.b;

public class x implements com.kwad.sdk.core.b_2 {
    public String aaG;
    public int errorCode;
    public String errorReason;
    public int nE;
}
