// Stand-in for the ad SDK's model WebCardVideoPositionHandler (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.jshandler;

public class WebCardVideoPositionHandler implements com.kwad.sdk.core.JsonModel {

    public static class VideoPosition implements com.kwad.sdk.core.b_2 {
        public int borderRadius;
        public int height;
        public double heightWidthRation;
        public int leftMargin;
        public double leftMarginRation;
        public int topMargin;
        public double topMarginRation;
        public int width;
        public double widthRation;

        public static class KSAdJSCornerModel implements com.kwad.sdk.core.JsonModel {
            public double bottomLeft;
            public double bottomRight;
            public double topLeft;
            public double topRight;
        }
    }
}
