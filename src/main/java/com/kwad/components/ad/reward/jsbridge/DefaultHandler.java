/*
 * Sends a NameParams object, with its name field filled in at construction, to the script side
 * through the inherited callback each time sendDefault is called.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handler.TkCallbackHandler;
import com.kwad.sdk.core.response.base.BaseResponseModel;
import com.x.q.NativeStringDecoder;

public final class DefaultHandler extends TkCallbackHandler {

  @Override
  @NonNull
  public final String getKey() {
    return NativeStringDecoder.decodeString(new byte[]{}, 102);
  }

  public final void sendDefault() {
    super.callback(new NameParams());
  }

  @KsJson
  public static class NameParams extends BaseResponseModel {

    /**
     * This is set on each new instance, so every sendDefault sends the same name.
     */
    public String name = NativeStringDecoder.decodeString(new byte[]{}, 109);
  }
}
