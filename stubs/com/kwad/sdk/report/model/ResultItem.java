// Stand-in for the ad SDK's model ResultItem (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.report.model;

public class ResultItem implements com.kwad.sdk.core.JsonModel {
    public String name;
    public String value;
}
