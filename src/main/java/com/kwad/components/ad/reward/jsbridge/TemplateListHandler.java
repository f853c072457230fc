/*
 * Wraps a list of ad templates in an AdResultData, then in an AdDataHandler.AdDataResult, and
 * sends that to the script side through the inherited callback.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.jshandler.AdDataHandler;
import com.kwad.components.core.webview.tachikoma.handler.TkCallbackHandler;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.x.q.NativeStringDecoder;

import java.util.List;

public final class TemplateListHandler extends TkCallbackHandler {

  public final void sendTemplates(@NonNull List<AdTemplate> templateList) {
    AdResultData adResultData = new AdResultData();
    // The list is handed over as given. @NonNull marks that callers must supply a list, though it
    // may be empty.
    adResultData.setAdTemplateList(templateList);
    super.callback(new AdDataHandler.AdDataResult(adResultData));
  }

  @Override
  @NonNull
  public final String getKey() {
    return NativeStringDecoder.decodeString(new byte[]{}, 48);
  }
}
