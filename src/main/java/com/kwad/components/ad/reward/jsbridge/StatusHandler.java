/*
 * Sends a boolean status to the script side, encoded as an int in StatusParams, through the
 * inherited callback.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handler.TkCallbackHandler;
import com.kwad.sdk.core.response.base.BaseResponseModel;
import com.x.q.NativeStringDecoder;

public final class StatusHandler extends TkCallbackHandler {

  public final void sendStatus(boolean status) {
    StatusParams statusParams = new StatusParams();
    // true becomes 1 and false becomes 0, so the script side receives a number rather than a
    // boolean.
    statusParams.status = status ? 1 : 0;
    super.callback(statusParams);
  }

  @Override
  @NonNull
  public final String getKey() {
    return NativeStringDecoder.decodeString(new byte[]{}, 68);
  }

  @KsJson
  public static class StatusParams extends BaseResponseModel {
    public int status;
  }
}
