// Stand-in for the ad SDK's model ReportData (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.report.model;

public class ReportData implements com.kwad.sdk.core.JsonModel {
    public java.util.List<com.kwad.sdk.report.model.ResultItem> items;
}
