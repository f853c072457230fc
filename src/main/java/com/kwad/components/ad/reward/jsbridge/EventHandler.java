/*
 * Bridge handler that turns every script call into a call to handleRequest, an empty hook for
 * subclasses. The params and callback function go unused, and onDestroy only clears the listener
 * field.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import strings.obfuscation.runtime.text.decoder.TextDecoder;

public class EventHandler implements com.kwad.sdk.core.webview.bridge.BridgeHandler {

    private RequestListener listener;

    @Override
    @NonNull
    public final String getKey() {
        return TextDecoder.decodeText(new byte[]{}, 225);
    }

    @Override
    public final void handleJsCall(String params, @NonNull com.kwad.sdk.core.webview.bridge.CallBackFunction callBackFunction) {
        handleRequest();
    }

    /**
     * The default does nothing, so a plain EventHandler accepts calls without any effect.
     */
    public void handleRequest() {
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    public interface RequestListener {
    }
}
