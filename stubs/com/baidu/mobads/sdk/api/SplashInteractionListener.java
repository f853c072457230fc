// Stand-in for the Baidu ad SDK: splash callbacks.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
  void onADLoaded();

  void onAdFailed(String reason);

  void onAdPresent();

  void onAdClick();

  void onAdDismissed();

  void onLpClosed();

  void onAdCacheSuccess();

  void onAdCacheFailed();
}
