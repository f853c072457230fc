// Stand-in for the ad SDK's model a (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.jshandler.av;

public class a implements com.kwad.sdk.core.b_2 {
    public String Yb;
}
