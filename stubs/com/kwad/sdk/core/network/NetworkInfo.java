// Stand-in for the ad SDK's model NetworkInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.network;

public class NetworkInfo implements com.kwad.sdk.core.JsonModel {
    public String host;
    public int httpCode;
    public String message;
    public int retryCount;
    public String url;
}
