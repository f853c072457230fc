// Stand-in for the Kuaishou ad SDK API: video play settings for full-screen formats.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
  public final boolean showLandscape;

  private KsVideoPlayConfig(boolean showLandscape) {
    this.showLandscape = showLandscape;
  }

  public static class Builder {
    private boolean showLandscape;

    public Builder showLandscape(boolean landscape) {
      showLandscape = landscape;
      return this;
    }

    public KsVideoPlayConfig build() {
      return new KsVideoPlayConfig(showLandscape);
    }
  }
}
