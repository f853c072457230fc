// Stand-in for the ad SDK's model p (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.tachikoma.b;

public class p implements com.kwad.sdk.core.JsonModel {
    public boolean aaA;
}
