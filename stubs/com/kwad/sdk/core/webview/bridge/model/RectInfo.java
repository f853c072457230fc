// Stand-in for the ad SDK's model RectInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.webview.bridge.model;

public class RectInfo implements com.kwad.sdk.core.JsonModel {
    public int height;
    public int width;
    public double x;
    public double y;
}
