// Stand-in for the ad SDK's model ReportCounter (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.report;

public class ReportCounter implements com.kwad.sdk.core.JsonModel {

    public static class Extra implements com.kwad.sdk.core.JsonModel {
        public int failCount;
        public int successCount;
    }
}
