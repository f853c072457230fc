// Stand-in for the ad SDK's model y (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.tachikoma.b;

public class y implements com.kwad.sdk.core.b_2 {
    public boolean aaD;
    public boolean aaH;
    public int nE;
}
