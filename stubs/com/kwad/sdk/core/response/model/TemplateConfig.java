// Stand-in for the ad SDK's model TemplateConfig (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.response.model;

public class TemplateConfig implements com.kwad.sdk.core.JsonModel {
    public String h5Checksum;
    public String h5Url;
    public String h5Version;
}
