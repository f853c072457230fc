/*
 * Forwards a TkEventData from native code to the script side through the inherited callback.
 * dispatch is the only entry point and adds nothing to the event.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.handler.TkCallbackHandler;
import com.kwad.components.core.webview.tachikoma.model.TkEventData;
import com.x.q.NativeStringDecoder;

public final class EventDispatcher extends TkCallbackHandler {

  public final void dispatch(TkEventData tkEvent) {
    super.callback(tkEvent);
  }

  @Override
  @NonNull
  public final String getKey() {
    return NativeStringDecoder.decodeString(new byte[]{}, 205);
  }
}
