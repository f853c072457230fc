// Stand-in for the Pangle ad SDK under its shell (ttshell) names: its entry and ad manager.
package com.ttshell.sdk.api.config;

import android.content.Context;
import com.ttshell.sdk.api.TTObNative;

public class TTObSdk {
  public static class Manager {
    public TTObNative createObNative(Context context) {
      return new TTObNative();
    }

    public String getSDKVersion() {
      return "0";
    }
  }

  private static final Manager MANAGER = new Manager();

  public static Manager getAdManager() {
    return MANAGER;
  }
}
