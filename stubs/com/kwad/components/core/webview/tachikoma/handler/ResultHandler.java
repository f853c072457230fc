// Stand-in for the ad SDK's model ResultHandler (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.tachikoma.handler;

public class ResultHandler implements com.kwad.sdk.core.JsonModel {

    public static class Result implements com.kwad.sdk.core.JsonModel {
        public int errorCode;
        public String errorMsg;
        public int status;
    }
}
