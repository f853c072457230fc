// Stand-in for the Pangle (CSJ) ad SDK: the start settings.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
  private final Builder b;

  private TTAdConfig(Builder b) {
    this.b = b;
  }

  public String getAppId() {
    return b.appId;
  }

  public String getData() {
    return b.data;
  }

  public static class Builder {
    private String appId;
    private String data;
    private boolean debug;

    public Builder appId(String appId) {
      this.appId = appId;
      return this;
    }

    public Builder useTextureView(boolean use) {
      return this;
    }

    public Builder allowShowNotify(boolean allow) {
      return this;
    }

    public Builder debug(boolean debug) {
      this.debug = debug;
      return this;
    }

    public Builder directDownloadNetworkType(int... types) {
      return this;
    }

    public Builder supportMultiProcess(boolean support) {
      return this;
    }

    public Builder data(String data) {
      this.data = data;
      return this;
    }

    public TTAdConfig build() {
      return new TTAdConfig(this);
    }
  }
}
