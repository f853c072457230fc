// Stand-in for the ad SDK's model URLPackage (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.scene;

public class URLPackage implements com.kwad.sdk.core.JsonModel {
    public String identity;
    public int page;
}
