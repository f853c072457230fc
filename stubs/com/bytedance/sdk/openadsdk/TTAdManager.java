// Stand-in for the Pangle (CSJ) ad SDK: the ad manager: makes loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
  public TTAdNative createAdNative(Context context) {
    return new TTAdNative(context);
  }

  public String getSDKVersion() {
    return "0";
  }

  public String getBiddingToken(AdSlot slot, boolean express, int adType) {
    return "";
  }
}
