// Stand-in for the Pangle ad SDK under its shell (ttshell) names: an ad request.
package com.ttshell.sdk.api.model;

public class TTObSlot {
  public final String codeId;
  public final int obCount;

  private TTObSlot(Builder b) {
    codeId = b.codeId;
    obCount = b.obCount;
  }

  public static class Builder {
    private String codeId;
    private int obCount = 1;

    public Builder setCodeId(String codeId) {
      this.codeId = codeId;
      return this;
    }

    public Builder setSupportDeepLink(boolean support) {
      return this;
    }

    public Builder setObCount(int count) {
      obCount = count;
      return this;
    }

    public Builder setImageAcceptedSize(int width, int height) {
      return this;
    }

    public Builder setExpressViewAcceptedSize(float width, float height) {
      return this;
    }

    public TTObSlot build() {
      return new TTObSlot(this);
    }
  }
}
