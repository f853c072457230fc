// Stand-in for the ad SDK's model IntValueData (outside code): holds the fields its in-tree callers read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.tachikoma.model;

public class IntValueData implements com.kwad.sdk.core.JsonModel {
    public int value;
}
