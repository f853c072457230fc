// Stand-in for the Sigmob ad SDK: a request for this ad format.
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdRequest;
import java.util.Map;

public class WindSplashAdRequest extends WindAdRequest {
  public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
    super(placementId, userId, options);
  }
}
