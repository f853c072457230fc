// Stand-in for the ad SDK's model ProxyInfo (outside code): how a request went through a proxy.
package com.kwad.components.core.proxy.model;

public class ProxyInfo implements com.kwad.sdk.core.JsonModel {
    public int proxyMode;
    public int proxyResult;
    public String proxyDetail;
    public String proxyExtra;
}
