/*
 * Answers every script call with the int fixed at construction, wrapped in an IntValueData and
 * passed to the callback's onSuccess.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.IntValueData;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;

import strings.obfuscation.runtime.text.decoder.TextDecoder;

public final class ValueHandler implements BridgeHandler {

    private int value;

    public ValueHandler(int value) {
        this.value = value;
    }

    @Override
    public final void handleJsCall(String params, @NonNull com.kwad.sdk.core.webview.bridge.CallBackFunction callBackFunction) {
        // A fresh IntValueData is made for each call. The params are ignored, so the reply depends
        // only on the constructor argument.
        IntValueData valueData = new IntValueData();
        valueData.value = value;
        callBackFunction.onSuccess(valueData);
    }

    @Override
    @NonNull
    public final String getKey() {
        return TextDecoder.decodeText(new byte[]{}, 187);
    }

    /**
     * Holds nothing that needs releasing.
     */
    @Override
    public final void onDestroy() {
    }
}
