// Stand-in for the ad SDK's Tachikoma callback handler (outside code): keeps the callback of the page's last call
// under its key, and answers through it each time the native side calls back.
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;

public abstract class TkCallbackHandler implements BridgeHandler {
    private CallBackFunction callBackFunction;

    @Override
    public void handleJsCall(String params, @NonNull CallBackFunction callBackFunction) {
        this.callBackFunction = callBackFunction;
    }

    public void callback(JsonModel data) {
        if (callBackFunction != null) {
            callBackFunction.onSuccess(data);
        }
    }

    @Override
    public void onDestroy() {
        callBackFunction = null;
    }
}
