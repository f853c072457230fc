// Stand-in for the Kuaishou ad SDK API: the start settings.
package com.kwad.sdk.api;

public class SdkConfig {
  public final String appId;
  public final boolean showNotification;
  public final boolean debug;
  public final String nightThemeStyleAssetsFileName;
  public final KsInitCallback startCallback;

  private SdkConfig(Builder b) {
    appId = b.appId;
    showNotification = b.showNotification;
    debug = b.debug;
    nightThemeStyleAssetsFileName = b.nightTheme;
    startCallback = b.startCallback;
  }

  public static class Builder {
    private String appId;
    private boolean showNotification;
    private boolean debug;
    private String nightTheme;
    private KsInitCallback startCallback;

    public Builder appId(String appId) {
      this.appId = appId;
      return this;
    }

    public Builder showNotification(boolean show) {
      showNotification = show;
      return this;
    }

    public Builder debug(boolean debug) {
      this.debug = debug;
      return this;
    }

    public Builder nightThemeStyleAssetsFileName(String name) {
      nightTheme = name;
      return this;
    }

    public Builder setStartCallback(KsInitCallback callback) {
      startCallback = callback;
      return this;
    }

    public SdkConfig build() {
      return new SdkConfig(this);
    }
  }
}
