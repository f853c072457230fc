// Stand-in for the Kuaishou ad SDK API: video play settings for native ads.
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
  public final int videoAutoPlayType;

  private KsAdVideoPlayConfig(int type) {
    videoAutoPlayType = type;
  }

  public static class Builder {
    private int type;

    public Builder videoAutoPlayType(int type) {
      this.type = type;
      return this;
    }

    public KsAdVideoPlayConfig build() {
      return new KsAdVideoPlayConfig(type);
    }
  }
}
