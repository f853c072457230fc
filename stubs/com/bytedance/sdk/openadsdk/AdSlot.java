// Stand-in for the Pangle (CSJ) ad SDK: an ad request (code id, sizes, count).
package com.bytedance.sdk.openadsdk;

public class AdSlot {
  private final Builder b;

  private AdSlot(Builder b) {
    this.b = b;
  }

  public String getCodeId() {
    return b.codeId;
  }

  public int getAdCount() {
    return b.adCount;
  }

  public int getImgAcceptedWidth() {
    return b.imgWidth;
  }

  public int getImgAcceptedHeight() {
    return b.imgHeight;
  }

  public float getExpressViewAcceptedWidth() {
    return b.expressWidth;
  }

  public float getExpressViewAcceptedHeight() {
    return b.expressHeight;
  }

  public static class Builder {
    private String codeId = "";
    private int adCount = 1;
    private int imgWidth;
    private int imgHeight;
    private float expressWidth;
    private float expressHeight;
    private boolean supportDeepLink;
    private TTAdLoadType loadType = TTAdLoadType.UNKNOWN;
    private String bidAdm;

    public Builder setCodeId(String codeId) {
      this.codeId = codeId;
      return this;
    }

    public Builder setAdCount(int count) {
      adCount = count;
      return this;
    }

    public Builder setImageAcceptedSize(int width, int height) {
      imgWidth = width;
      imgHeight = height;
      return this;
    }

    public Builder setExpressViewAcceptedSize(float width, float height) {
      expressWidth = width;
      expressHeight = height;
      return this;
    }

    public Builder setExpressViewAcceptedSize(int width, int height) {
      return setExpressViewAcceptedSize((float) width, (float) height);
    }

    public Builder setSupportDeepLink(boolean support) {
      supportDeepLink = support;
      return this;
    }

    public Builder setAdLoadType(TTAdLoadType type) {
      loadType = type;
      return this;
    }

    public Builder withBid(String adm) {
      bidAdm = adm;
      return this;
    }

    public AdSlot build() {
      return new AdSlot(this);
    }
  }
}
