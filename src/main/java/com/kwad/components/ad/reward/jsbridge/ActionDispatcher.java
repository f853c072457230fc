/*
 * Pushes a scene model from native code to the script side through the callback inherited from
 * TkCallbackHandler, under the key that getKey returns.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.handler.TkCallbackHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaSceneModel;

import strings.obfuscation.runtime.text.decoder.TextDecoder;

public final class ActionDispatcher extends TkCallbackHandler {

    public final void dispatch(TachikomaSceneModel sceneModel) {
        super.callback(sceneModel);
    }

    @Override
    @NonNull
    public final String getKey() {
        return TextDecoder.decodeText(new byte[]{}, 223);
    }
}
