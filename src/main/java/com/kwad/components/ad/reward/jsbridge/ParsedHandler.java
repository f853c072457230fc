/*
 * Parses a script call's JSON params into a BridgeResultData and passes it to the listener
 * installed with setListener.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.BridgeResultData;

import strings.obfuscation.runtime.text.decoder.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParsedHandler implements com.kwad.sdk.core.webview.bridge.BridgeHandler {

    private ParsedListener listener;

    public final void setListener(ParsedListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return TextDecoder.decodeText(new byte[]{}, 127);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    @Override
    public final void handleJsCall(String params, @NonNull com.kwad.sdk.core.webview.bridge.CallBackFunction callBackFunction) {
        // The object is built and parsed even when no listener is set, because the listener check
        // comes only after parsing.
        BridgeResultData tKDataBridgeResultData = new BridgeResultData();
        try {
            // A JSONException skips the listener and is only printed, so bad params produce no
            // onParsed call.
            tKDataBridgeResultData.parseJson(new JSONObject(params));
            if (listener != null) {
                listener.onParsed(tKDataBridgeResultData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public interface ParsedListener {
        void onParsed(BridgeResultData tkDataBridgeResultData);
    }
}
