// Stand-in for the Kuaishou ad SDK API: why a bid ad was not shown.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
  public int winEcpm;
}
