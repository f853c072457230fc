/*
 * Receives a JSON string from a script call, parses it into a TkRuntimeState and hands that to the
 * listener installed with setListener. onDestroy clears the listener, so later calls do nothing.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkRuntimeState;

import strings.obfuscation.runtime.text.decoder.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataHandler implements com.kwad.sdk.core.webview.bridge.BridgeHandler {

  private DataListener listener;

  public final void setListener(DataListener listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public final String getKey() {
    return TextDecoder.decodeText(new byte[]{}, 65);
  }

  @Override
  public final void handleJsCall(String params, @NonNull com.kwad.sdk.core.webview.bridge.CallBackFunction callBackFunction) {
    // With no listener the params are not parsed at all.
    if (listener != null) {
      TkRuntimeState tkRuntimeState = new TkRuntimeState();
      try {
        // Malformed JSON throws before onData, so the listener is skipped and the error is only
        // printed.
        tkRuntimeState.parseJson(new JSONObject(params));
        listener.onData(tkRuntimeState);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public final void onDestroy() {
    this.listener = null;
  }

  public interface DataListener {
    void onData(TkRuntimeState tkRuntimeState);
  }
}
