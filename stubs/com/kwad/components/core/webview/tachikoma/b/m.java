// Stand-in for the ad SDK's model m (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.tachikoma.b;

public class m implements com.kwad.sdk.core.b_2 {
    public boolean aay;
}
