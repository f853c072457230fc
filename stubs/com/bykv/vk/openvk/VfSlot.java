// Stand-in for the Pangle ad SDK under its vk (openvk) names: an ad request.
package com.bykv.vk.openvk;

public class VfSlot {
  public final String codeId;
  public final int adCount;

  private VfSlot(Builder b) {
    codeId = b.codeId;
    adCount = b.adCount;
  }

  public static class Builder {
    private String codeId;
    private int adCount = 1;
    private String bidAdm;

    public Builder setCodeId(String codeId) {
      this.codeId = codeId;
      return this;
    }

    public Builder setSupportDeepLink(boolean support) {
      return this;
    }

    public Builder setAdCount(int count) {
      adCount = count;
      return this;
    }

    public Builder setImageAcceptedSize(int width, int height) {
      return this;
    }

    public Builder setExpressViewAcceptedSize(float width, float height) {
      return this;
    }

    public Builder withBid(String adm) {
      bidAdm = adm;
      return this;
    }

    public VfSlot build() {
      return new VfSlot(this);
    }
  }
}
