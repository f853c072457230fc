// Stand-in for the ad SDK's model WebViewLoadMsg (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class. The load reporter sets
// them through the setters.
package com.kwad.sdk.commercial.model;

public class WebViewLoadMsg implements com.kwad.sdk.core.JsonModel {
    public String costTime;
    public String failReason;
    public String interval;
    public int state;
    public String url;

    public WebViewLoadMsg setUrl(String value) {
        this.url = value;
        return this;
    }

    public WebViewLoadMsg setState(int value) {
        this.state = value;
        return this;
    }

    public WebViewLoadMsg setCostTime(String value) {
        this.costTime = value;
        return this;
    }

    public WebViewLoadMsg setInterval(String value) {
        this.interval = value;
        return this;
    }

    public WebViewLoadMsg setFailReason(String value) {
        this.failReason = value;
        return this;
    }
}
