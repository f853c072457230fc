// Stand-in for the ad SDK's model HttpDnsInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.response.model;

public class HttpDnsInfo implements com.kwad.sdk.core.JsonModel {
    public java.util.List<HttpDnsInfo.IpInfo> backUpList;
    public java.util.List<HttpDnsInfo.IpInfo> otherList;
    public java.util.List<HttpDnsInfo.IpInfo> recommendList;

    public static class IpInfo implements com.kwad.sdk.core.JsonModel {
        public String ip;
        public int weight;
    }
}
