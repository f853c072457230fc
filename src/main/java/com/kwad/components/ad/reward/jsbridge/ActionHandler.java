/*
 * Bridge handler that turns every script call into a call to handleRequest, an empty hook that
 * subclasses can override. The params string and callback function are not used.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.x.q.NativeStringDecoder;

public class ActionHandler implements com.kwad.sdk.core.webview.bridge.BridgeHandler  {

  private ActionListener listener;

  public void handleRequest() {
  }

  @Override
  @NonNull
  public final String getKey() {
    return NativeStringDecoder.decodeString(new byte[]{}, 49);
  }

  @Override
  public final void handleJsCall(String params, @NonNull com.kwad.sdk.core.webview.bridge.CallBackFunction callBackFunction) {
    // The params are not passed on, so an override sees no payload.
    handleRequest();
  }

  @Override
  public final void onDestroy() {
    listener = null;
  }

  public interface ActionListener {

  }
}
