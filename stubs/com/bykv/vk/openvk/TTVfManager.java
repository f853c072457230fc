// Stand-in for the Pangle ad SDK under its vk (openvk) names: the ad manager: makes loaders.
package com.bykv.vk.openvk;

import android.content.Context;

public class TTVfManager {
  public TTVfNative createVfNative(Context context) {
    return new TTVfNative();
  }

  public String getSDKVersion() {
    return "0";
  }

  public String getBiddingToken(VfSlot slot, boolean express, int adType) {
    return "";
  }
}
