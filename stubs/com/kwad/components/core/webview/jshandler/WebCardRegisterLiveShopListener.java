// Stand-in for the ad SDK's model WebCardRegisterLiveShopListener (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.jshandler;

public class WebCardRegisterLiveShopListener implements com.kwad.sdk.core.JsonModel {

    public static class AdLiveItemShopInfo implements com.kwad.sdk.core.JsonModel {
        public String price;
        public int status;
        public String title;
        public String url;
    }
}
