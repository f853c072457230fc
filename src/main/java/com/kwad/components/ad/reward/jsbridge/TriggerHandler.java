/*
 * Turns each script call into a no-argument onTriggered call on the listener set with setListener.
 * The params and callback function are not used.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.x.q.NativeStringDecoder;

public final class TriggerHandler implements com.kwad.sdk.core.webview.bridge.BridgeHandler {

  private TriggerListener listener;

  @Override
  @NonNull
  public final String getKey() {
    return NativeStringDecoder.decodeString(new byte[]{}, 192);
  }

  @Override
  public final void handleJsCall(String params, @NonNull com.kwad.sdk.core.webview.bridge.CallBackFunction callBackFunction) {
    // Calls are dropped when no listener has been set or after onDestroy has cleared it.
    if (listener != null) {
      listener.onTriggered();
    }
  }

  @Override
  public final void onDestroy() {
    listener = null;
  }

  public final void setListener(TriggerListener listener) {
    this.listener = listener;
  }

  public interface TriggerListener {
    void onTriggered();
  }
}
