// Stand-in for the Baidu ad SDK: download dialog settings.
package com.baidu.mobads.sdk.api;

public class BDDialogParams {
  public final int dlDialogType;
  public final int dlDialogAnimStyle;

  private BDDialogParams(Builder b) {
    dlDialogType = b.type;
    dlDialogAnimStyle = b.anim;
  }

  public static class Builder {
    private int type;
    private int anim;

    public Builder setDlDialogType(int type) {
      this.type = type;
      return this;
    }

    public Builder setDlDialogAnimStyle(int anim) {
      this.anim = anim;
      return this;
    }

    public BDDialogParams build() {
      return new BDDialogParams(this);
    }
  }
}
