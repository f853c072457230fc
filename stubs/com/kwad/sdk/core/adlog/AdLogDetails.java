// Stand-in for the ad SDK's model AdLogDetails (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.adlog;

public class AdLogDetails implements com.kwad.sdk.core.JsonModel {

    public static class Info implements com.kwad.sdk.core.JsonModel {
    }
}
