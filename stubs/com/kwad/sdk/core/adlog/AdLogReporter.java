// Stand-in for the ad SDK's model AdLogReporter (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.adlog;

public class AdLogReporter implements com.kwad.sdk.core.JsonModel {

    public static class Result implements com.kwad.sdk.core.JsonModel {
        public int code;
        public String msg;
    }
}
