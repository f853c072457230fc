// Stand-in for the Kuaishou ad SDK API: splash extras.
package com.kwad.sdk.api.model;

public class SplashAdExtraData {
  public boolean disableShake;

  public void setDisableShakeStatus(boolean disable) {
    disableShake = disable;
  }
}
