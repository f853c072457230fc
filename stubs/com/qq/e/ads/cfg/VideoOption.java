// Stand-in for the GDT ad SDK: video play options.
package com.qq.e.ads.cfg;

public class VideoOption {
  public final int autoPlayPolicy;
  public final boolean autoPlayMuted;

  private VideoOption(Builder builder) {
    autoPlayPolicy = builder.autoPlayPolicy;
    autoPlayMuted = builder.autoPlayMuted;
  }

  public static class Builder {
    private int autoPlayPolicy;
    private boolean autoPlayMuted = true;

    public Builder setAutoPlayPolicy(int policy) {
      autoPlayPolicy = policy;
      return this;
    }

    public Builder setAutoPlayMuted(boolean muted) {
      autoPlayMuted = muted;
      return this;
    }

    public VideoOption build() {
      return new VideoOption(this);
    }
  }
}
