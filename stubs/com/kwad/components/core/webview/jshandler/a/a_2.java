// Stand-in for the ad SDK's model a_2 (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.jshandler.a;

public class a_2 implements com.kwad.sdk.core.b_2 {
    public String Jj;
    public String Wb;
    public String Wc;
}
