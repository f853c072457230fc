// Stand-in for the Pangle ad SDK under its vk (openvk) names: its entry. Started once a config is given.
package com.bykv.vk.openvk;

public class TTVfSdk {
  private static final TTVfManager MANAGER = new TTVfManager();
  private static volatile TTVfConfig config;

  public static TTVfManager getVfManager() {
    return MANAGER;
  }

  public static boolean isInitSuccess() {
    return config != null;
  }

  public static void updateAdConfig(TTVfConfig adConfig) {
    config = adConfig;
  }
}
